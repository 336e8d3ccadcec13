/*
 * Result of one real-time filtering pass; the list constructor adopts the caller's list in place
 * of the empty default list.
 */
package com.torvolio.algorithm.bean;

import java.util.ArrayList;
import java.util.List;

public class RealECGData
{
    public List<Float> ecgData=new ArrayList<>();
    public long section; //单次滤波数据的时间
    public int signalQuality;
    public int heartRate;

    public RealECGData()
    {

    }


    public RealECGData(List<Float> ecgData) {
        this.ecgData = ecgData;
    }

}
