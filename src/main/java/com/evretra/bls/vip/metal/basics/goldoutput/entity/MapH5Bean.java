package com.evretra.bls.vip.metal.basics.goldoutput.entity;

/**
 * One country's value as the world-map page takes it (sent to the page as JSON).
 */
public class MapH5Bean {

    private String name;
    private String value;

    public MapH5Bean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
