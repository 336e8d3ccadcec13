/*
 * Defines what a pluggable ECG backend must supply so AlgorithmManager can forward to it:
 * real-time filtering, full analysis, HRV-based score data and dataModified. Full analysis comes
 * in two forms with identical inputs, one returning an AlgorithmResult directly and one delivering
 * it through an AlgorithmResultListener, so an implementation must provide both.
 */
package com.torvolio.algorithm.interfaces;

import com.torvolio.algorithm.bean.AlgorithmResult;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;
import com.torvolio.algorithm.callback.AlgorithmResultListener;

import java.util.List;

public interface IFilterAlgorithm
{

    RealECGData processEcgData(List<Float> ecgData, long section, int senstivity);

    void fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range, AlgorithmResultListener algorithmResultListener);

    AlgorithmResult fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range);

    InsparaData insparaHrvData(List<Float> ecgData, int hrv, int senstivity, long section, int lead, int sex);

    int dataModified(int[] data, boolean[] mSettingArray);

}
