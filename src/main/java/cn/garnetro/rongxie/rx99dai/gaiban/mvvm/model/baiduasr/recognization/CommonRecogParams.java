package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization;

/**
 * Recognition parameters of one kind of recognition (online, offline). The screens keep one next to
 * their recognizer; the values of a run go to BaiduAsrRecognizerManager.start(Map).
 */
public abstract class CommonRecogParams {
}
