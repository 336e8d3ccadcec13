/*
 * Exposes the native algorithm library through static methods that take double arrays; the static
 * block loads both libraries and calls init(false) on first use of the class, before any native
 * method can run.
 */
package com.torvolio.algorithm.utils;

import com.torvolio.algorithm.bean.AlgorithmResult;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;

public class FilterAlgorithmHelper
{


    /**
     * 算法库初始化
     * @param flag 初始化参数
     */
    public static native void init(boolean flag);


    public static native RealECGData processEcgData(double[] ecgData,long timestamp, int senstivity);

    public static native AlgorithmResult fullanalyse(double[] data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time,double gain,double range);

    public native static InsparaData insparaHrvData(double[] ecg, int hrv, int senstivity, long timestamp, int lead, int sex);

    public native static int dataModified(int[] data,boolean[] mSettingArray);



    static
    {
        // If either library is missing, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialise.
        System.loadLibrary("carepatch");
        System.loadLibrary("algorithm");
        init(false);
    }

}
