package com.evretra.bls.uilib.flutter.bean;

public class RechargeVerificationParams {
}
