package com.galvenia.lib_stlstatistics;

/**
 * Device description sent with every statistics report (the clientInfo parameter): phone model,
 * display scale factor, screen size "width x height" in pixels and system version.
 */
public class ClientInfo {

    private String phoneModel;

    private float pxRatio;

    private String resolution;

    private String system;

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public float getPxRatio() {
        return pxRatio;
    }

    public void setPxRatio(float pxRatio) {
        this.pxRatio = pxRatio;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
