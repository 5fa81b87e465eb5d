package com.evretra.bls.uilib.module.mine.entity;

public class ImagePostRequest {
}
