/*
 * Plain holder of three public score-and-index int pairs returned by insparaHrvData.
 */
package com.torvolio.algorithm.bean;

public class InsparaData
{


    public int alcholRiskScore;
    public int alcholRiskIndex;


    public int stressScore;

    public int stressIndex;


    public int emotionScore;


    public int emotionIndex;
}
