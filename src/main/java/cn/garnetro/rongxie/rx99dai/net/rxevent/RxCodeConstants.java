/*
 * Holds integer codes for RxBus coded posts. A subscriber made with toObservableWithCode gets a
 * message only when its code equals the posted one, so these values act as channel keys, and two
 * names with the same value share a channel.
 */
package cn.garnetro.rongxie.rx99dai.net.rxevent;

public interface RxCodeConstants {
    /**
     * Values are listed out of numeric order; each name other than the _ALT ones ends with its own
     * value.
     */
    int CODE_305 = 305;
    int CODE_35 = 35;
    int CODE_40 = 40;
    int CODE_43 = 43;
    int CODE_44 = 44;
    int CODE_41 = 41;
    int CODE_42 = 42;
    int CODE_5001 = 5001;
    int CODE_5002 = 5002;
    int CODE_5003 = 5003;
    int CODE_5004 = 5004;
    int CODE_6001 = 6001;
    int CODE_6002 = 6002;
    int CODE_3002 = 3002;
    int CODE_3003 = 3003;
    int CODE_3004 = 3004;
    int CODE_3005 = 3005;
    int CODE_3006 = 3006;
    int CODE_403 = 403;
    int CODE_406 = 406;
    int CODE_407 = 407;
    int CODE_1001 = 1001;
    int CODE_2001 = 2001;
    int CODE_408 = 408;
    int CODE_409 = 409;
    int CODE_410 = 410;
    /**
     * Equals the code left by the no-argument RxBusBaseMessage constructor.
     */
    int CODE_0 = 0;
    int CODE_60002 = 60002;
    int CODE_60003 = 60003;
    int CODE_411 = 411;
    int CODE_412 = 412;
    int CODE_413 = 413;
    int CODE_414 = 414;
    int CODE_415 = 415;
    int CODE_416 = 416;
    int CODE_417 = 417;
    int CODE_418 = 418;
    int CODE_419 = 419;
    int CODE_420 = 420;

    int CODE_6000 = 6000;
    /**
     * Same value as CODE_6001, as CODE_6002_ALT is for CODE_6002, so posts under either name reach
     * subscribers of both.
     */
    int CODE_6001_ALT = 6001;
    int CODE_6002_ALT = 6002;
    int CODE_6003 = 6003;

    int CODE_7001 = 7001;
    int CODE_7002 = 7002;

    int CODE_8001 = 8001;
    int CODE_8002 = 8002;

    int CODE_9001 = 9001;
    int CODE_9002 = 9002;
    int CODE_9003 = 9003;
    int CODE_9004 = 9004;
    int CODE_9005 = 9005;
    int CODE_10001 = 10001;
    int CODE_10002 = 10002;

    int CODE_60001 = 60001;

    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_6 = 6;

    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;

    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_20 = 20;

    int CODE_21 = 21;

    int CODE_22 = 22;
    int CODE_23 = 23;

    int CODE_26 = 26;
    int CODE_27 = 27;
    int CODE_28 = 28;
    int CODE_29 = 29;
    int CODE_30 = 30;
    int CODE_31 = 31;
    int CODE_33 = 33;
    int CODE_37 = 37;
    int CODE_36 = 36;
    int CODE_34 = 34;

    int CODE_45 = 45;
    int CODE_46 = 46;

}
