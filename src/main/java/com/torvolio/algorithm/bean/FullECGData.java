/*
 * Holds the result of a full ECG analysis as public mutable fields with no behaviour of its own.
 * List fields start as empty lists, so they are never null by default. Array fields start null,
 * and numeric fields start at zero, except bodyFatIndex, which defaults to 1.
 */
package com.torvolio.algorithm.bean;

import java.util.ArrayList;
import java.util.List;

public class FullECGData {

	public List<Float> ecgyr = new ArrayList<>();

	public ArrayList<ArrayList<Integer>> peak = new ArrayList<>();

	public int peaksum;

	public int avebpm;

	// 心跳减速区
	public int[] mslow;

	public int[] mfast;

	public double RMSSD;

	public double LF;

	public double HF;

	public double TP;

	public ArrayList<ArrayList<Integer>> Type = new ArrayList<>();

	public ArrayList<Integer> Illindex = new ArrayList<>();

	// 体脂率
	public double bodyFatRatio;

	public int bodyFatIndex = 1;

	public int[] minusItem;

	// 心率加快时间
	public double heartFasterTime;

	// 心率减慢时间
	public double heartSlowTime;

	// 心脏早搏次数
	public int prematureBeat;

	// 房颤总心率（次）
	public int atrialFibrillation;

	// 心律齐占比
	public double RRpercent;

	//情绪指数
	public int emotionIndex;
	public int emotionScore;

	//压力指数
	public int stressIndex;
	public int stressScore;

	//酒精风险指数
	public int alcholRiskIndex;
	public int alcholRiskScore;
}
