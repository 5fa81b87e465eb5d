package com.evretra.bls.uilib.push.task.bean;

public class OrderZmqReceiveDataEvent {
}
