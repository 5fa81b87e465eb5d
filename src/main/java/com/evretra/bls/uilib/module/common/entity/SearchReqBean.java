package com.evretra.bls.uilib.module.common.entity;

public class SearchReqBean {
}
