package com.evretra.bls.uilib.loginThird;

public class ThirdUserModel {
}
