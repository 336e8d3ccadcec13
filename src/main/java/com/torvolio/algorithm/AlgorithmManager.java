/*
 * Fronts an ECG processing backend: each public method forwards its arguments unchanged to the
 * current IFilterAlgorithm and returns whatever it returns. The backend starts as a
 * DefaultFilterAlgorithm and can be swapped through the chainable setAlgorithm. Every call looks
 * the backend up again through getAlgorithm, so a swap takes effect on the next call.
 */
package com.torvolio.algorithm;

import android.annotation.SuppressLint;

import com.torvolio.algorithm.bean.AlgorithmResult;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;
import com.torvolio.algorithm.callback.AlgorithmResultListener;
import com.torvolio.algorithm.interfaces.IFilterAlgorithm;
import com.torvolio.algorithm.interfaces.DefaultFilterAlgorithm;

import java.util.List;

@SuppressLint("StaticFieldLeak")
public class AlgorithmManager {

    /**
     * Not final: setAlgorithm replaces it, and calls made after that go to the new backend.
     */
    private IFilterAlgorithm algorithm=new DefaultFilterAlgorithm();


    /**
     * 实时滤波
     *
     * @param data cache 数据列表
     * @return {@link RealECGData}
     */
    public RealECGData processEcgData(List<Float> data, long section, int senstivity)
    {
        // Section and sensitivity are passed through as given; the manager does no range checks of
        // its own.
        return getAlgorithm().processEcgData(data, section, senstivity);
    }



    /**
     * 全分析，结果通过回调返回
     *
     * @param data cache 数据列表
     */
    public void fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range,AlgorithmResultListener algorithmResultListener)
    {
        // This overload returns nothing; the result reaches the caller only through algorithmResultListener.
        getAlgorithm().fullanalyse(data,age, sampleRate,  gender,  height,  weight,  senstivity, diff_value, time, gain, range,algorithmResultListener);
    }


    /**
     * 全分析
     *
     * @param data cache 数据列表
     * @return {@link AlgorithmResult}
     */
    public AlgorithmResult fullanalyse(List<Float> data, int age, int sampleRate, int gender, double height, double weight, int senstivity, double diff_value, int time, double gain, double range)
    {
        // Takes the same arguments as the listener overload, but the result comes back as the
        // return value instead.
        return getAlgorithm().fullanalyse(data,age, sampleRate,  gender,  height,  weight,  senstivity, diff_value, time, gain, range);
    }


    /**
     * 压力情绪
     *
     * @return {@link InsparaData}
     */
    public InsparaData insparaHrvData(List<Float> ecgData, int hrv, int senstivity, long section, int lead, int sex) {
        return getAlgorithm().insparaHrvData(ecgData, hrv, senstivity, section, lead, sex);
    }


    public int dataModified(int[] data, boolean[] mSettingArray)
    {
        return getAlgorithm().dataModified(data,mSettingArray);
    }




    /**
     * 设置算法接口，传入 null 时保持当前算法
     */
    public AlgorithmManager setAlgorithm(IFilterAlgorithm algorithm) {
        // A null argument leaves the current backend in place rather than clearing it, and still
        // returns this so chained calls keep working.
        if (algorithm == null) {
            return this;
        }
        this.algorithm = algorithm;
        return this;
    }


    private IFilterAlgorithm getAlgorithm() {
        if (algorithm == null) {
            // Throws IllegalArgumentException when the field is null, so every delegating method
            // fails here before any data reaches a backend.
            throw new IllegalArgumentException("you must have one algorithm");
        }
        return algorithm;
    }

}
