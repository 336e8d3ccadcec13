/*
 * Declares the ECG analysis operations that mirror the native helper's methods. ECG samples and RR
 * intervals are taken as List<Float> rather than double[], so an implementation must convert them
 * before calling the natives. fullanalyse and dataModified keep the helper's array signatures
 * unchanged.
 */
package com.torvolio.algorithm;

import com.torvolio.algorithm.bean.FullECGData;
import com.torvolio.algorithm.bean.InsparaData;
import com.torvolio.algorithm.bean.RealECGData;

import java.util.List;

public interface IFilterAlgorithm {

	RealECGData processEcgData(List<Float> ecgData, long lastTimestamp, int timeDispersion);

	FullECGData fullanalyse(double[] doublesEcg,
                            int sampleRate,
                            int duration,
                            int collectorId,
                            double weight,
                            double height,
                            int age,
                            double bodyFat,
                            int isFat,
                            double earSpo2,
                            double temperature);

	InsparaData insparaHrvData(List<Float> rrlist,
	                           int earSpo2,
	                           long time,
	                           int sampleRate,
	                           int samplingEnv,
	                           int type);

	int dataModified(int[] func, boolean[] data);
}
