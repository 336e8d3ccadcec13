/*
 * Sends every ECG call on to one IFilterAlgorithm kept in a field, which starts as
 * DefaultFilterAlgorithm and can be replaced through setAlgorithm. Each public method passes its
 * arguments unchanged through getAlgorithm and returns whatever the algorithm returns.
 */
package com.torvolio.ecgcard.algorithm;

import android.annotation.SuppressLint;

import com.torvolio.algorithm.bean.AlgorithmResult;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;
import com.torvolio.algorithm.callback.AlgorithmResultListener;
import com.torvolio.algorithm.interfaces.DefaultFilterAlgorithm;
import com.torvolio.algorithm.interfaces.IFilterAlgorithm;

import java.util.List;

/**
 * 功能简介: 算法入口类
 **/
@SuppressLint("StaticFieldLeak")
public class AlgorithmManager {

    /**
     * Set at construction, so the manager works even if setAlgorithm is never called.
     */
    private IFilterAlgorithm filterAlgorithm = new DefaultFilterAlgorithm();

    public RealECGData processEcgData(List<Float> data, long section, int senstivity) {
        return getAlgorithm().processEcgData(data, section, senstivity);
    }

    /**
     * Takes the same eleven analysis parameters, in the same order, as the overload below, but
     * hands the result to the listener instead of returning it.
     */
    public void fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range, AlgorithmResultListener algorithmResultListener) {
        getAlgorithm().fullanalyse( data, age,  sampleRate,  gender,  height,  weight,  senstivity,  diff_value,  time,  gain,  range,algorithmResultListener);
    }

    public AlgorithmResult fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range) {
        return  getAlgorithm().fullanalyse(data, age,  sampleRate,  gender,  height,  weight,  senstivity,  diff_value,  time,  gain,  range);
    }

    public InsparaData insparaHrvData(List<Float> data, int hrv, int senstivity, long section, int lead, int sex) {
        return getAlgorithm().insparaHrvData(data, hrv, senstivity, section, lead, sex);
    }

    public int dataModified(int[] data, boolean[] mSettingArray) {
        return getAlgorithm().dataModified(data, mSettingArray);
    }

    /**
     * A null argument leaves the current algorithm in place. Returning this allows chaining, as in
     * new AlgorithmManager().setAlgorithm(a).fullanalyse(...).
     */
    public AlgorithmManager setAlgorithm(IFilterAlgorithm algorithm) {
        if (algorithm == null) return this;
        this.filterAlgorithm = algorithm;
        return this;
    }

    /**
     * Every public method goes through this lookup, which throws IllegalArgumentException if the
     * field is null.
     */
    private IFilterAlgorithm getAlgorithm() {
        if (filterAlgorithm == null) {
            throw new IllegalArgumentException("you must have one algorithm");
        }
        return filterAlgorithm;
    }

}
