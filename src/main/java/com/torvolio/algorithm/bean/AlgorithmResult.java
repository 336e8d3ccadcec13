package com.torvolio.algorithm.bean;

/**
 * 全分析结果
 */
public class AlgorithmResult extends FullECGData
{
}
