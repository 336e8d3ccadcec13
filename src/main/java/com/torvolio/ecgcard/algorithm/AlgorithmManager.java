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
     * Starts with the default so every call works before setAlgorithm is used; only setAlgorithm
     * replaces it.
     */
    private IFilterAlgorithm filterAlgorithm = new DefaultFilterAlgorithm();

    public RealECGData processEcgData(List<Float> data, long timestamp, int zoom) {
        return getAlgorithm().processEcgData(data, timestamp, zoom);
    }

    /**
     * Hands the result to the listener instead of returning it; all arguments go to the algorithm
     * unchanged.
     */
    public void fullanalyse(List<Float> data, int adc_zero, int lead, int fs, double comm_filter, double lowpass_filter, int gain, double powerfrequency, int highpass, double adcGain, double Data_offset, AlgorithmResultListener algorithmResultListener) {
        getAlgorithm().fullanalyse( data, adc_zero,  lead,  fs,  comm_filter,  lowpass_filter,  gain,  powerfrequency,  highpass,  adcGain,  Data_offset,algorithmResultListener);
    }

    public AlgorithmResult fullanalyse(List<Float> data, int adc_zero, int lead, int fs, double comm_filter, double lowpass_filter, int gain, double powerfrequency, int highpass, double adcGain, double Data_offset) {
        return  getAlgorithm().fullanalyse(data, adc_zero,  lead,  fs,  comm_filter,  lowpass_filter,  gain,  powerfrequency,  highpass,  adcGain,  Data_offset);
    }

    public InsparaData insparaHrvData(List<Float> data, int gain, int adc_zero, long start, int effectiveLength, int fs) {
        return getAlgorithm().insparaHrvData(data, gain, adc_zero, start, effectiveLength, fs);
    }

    public int dataModified(int[] rawdata, boolean[] outputInfo) {
        return getAlgorithm().dataModified(rawdata, outputInfo);
    }

    public AlgorithmManager setAlgorithm(IFilterAlgorithm algorithm) {
        // A null argument is ignored and the current algorithm stays, so the field is never set to
        // null here. Returns this for chaining either way.
        if (algorithm == null) return this;
        this.filterAlgorithm = algorithm;
        return this;
    }

    /**
     * Every public method goes through here, so each call uses whichever algorithm is set at that
     * moment.
     */
    private IFilterAlgorithm getAlgorithm() {
        if (filterAlgorithm == null) {
            throw new IllegalArgumentException("you must have one algorithm");
        }
        return filterAlgorithm;
    }

}
