package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message, not served): the answer
 * to a command sent to the push server. There is no push server here, so none is ever made.
 */
public class GTCmdMessage {
}
