package com.torvolio.algorithm.callback;

import com.torvolio.algorithm.bean.AlgorithmResult;

/**
 * 算法结果回调
 */
public abstract class AlgorithmResultListener{

    /**
     * 接收算法结果
     *
     * @param algorithmResult 分析结果
     */
    public void receiveAlgorithmResult(AlgorithmResult algorithmResult){
    }



}
