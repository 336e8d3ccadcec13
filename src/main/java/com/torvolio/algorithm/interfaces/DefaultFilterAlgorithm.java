/*
 * Implements the filter-algorithm interface without keeping any state. Each method converts its
 * float list to a double array and hands it, with the other arguments unchanged, to the matching
 * static FilterAlgorithmHelper method, then returns what that gives back.
 */
package com.torvolio.algorithm.interfaces;

import com.torvolio.algorithm.bean.AlgorithmResult;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;
import com.torvolio.algorithm.callback.AlgorithmResultListener;
import com.torvolio.algorithm.utils.FilterAlgorithmHelper;

import java.util.List;

/**
 * 默认算法，调用 {@link FilterAlgorithmHelper} 的本地方法
 */
public class DefaultFilterAlgorithm implements IFilterAlgorithm
{

    @Override
    public RealECGData processEcgData(List<Float> ecgData, long section, int senstivity)
    {
        return FilterAlgorithmHelper.processEcgData(toDoubles(ecgData), section, senstivity);
    }

    @Override
    public void fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range, AlgorithmResultListener algorithmResultListener)
    {
        // Runs the returning overload and passes its result to the listener on the calling thread
        // before returning. A null listener throws only after the analysis has already run.
        algorithmResultListener.receiveAlgorithmResult(fullanalyse(data, age, sampleRate, gender, height, weight, senstivity, diff_value, time, gain, range));
    }

    @Override
    public AlgorithmResult fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range)
    {
        return FilterAlgorithmHelper.fullanalyse(toDoubles(data), age, sampleRate, gender, height, weight, senstivity, diff_value, time, gain, range);
    }

    @Override
    public InsparaData insparaHrvData(List<Float> ecgData, int hrv, int senstivity, long section, int lead, int sex)
    {
        return FilterAlgorithmHelper.insparaHrvData(toDoubles(ecgData), hrv, senstivity, section, lead, sex);
    }

    @Override
    public int dataModified(int[] data, boolean[] mSettingArray)
    {
        // Both arrays go through as given; their lengths are not compared here.
        return FilterAlgorithmHelper.dataModified(data, mSettingArray);
    }

    /**
     * Unboxes and widens each Float to double, so a null element throws NullPointerException; an
     * empty list gives an empty array.
     */
    private static double[] toDoubles(List<Float> data)
    {
        double[] doubles = new double[data.size()];
        for (int i = 0; i < doubles.length; i++) {
            doubles[i] = data.get(i);
        }
        return doubles;
    }

}
