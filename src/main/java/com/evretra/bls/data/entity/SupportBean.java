/*
 * Serializable holder of one symbol's pivot levels, one nested bean per method. The nested beans
 * and SupportBean have only getters and no setters or constructors taking values. Their private
 * fields can therefore only be filled by something that writes fields directly, such as
 * reflection; otherwise they stay at their defaults. The methods carry different numbers of
 * levels: Standard and Fibonacci seven, DeMark three, Camarilla ten and Woodie five. Code that
 * turns a method into a table must therefore read each type's own getters.
 */
package com.evretra.bls.data.entity;

import java.io.Serializable;

/**
 * 支撑阻力: the pivot levels of one symbol by each method (standard, Fibonacci, DeMark, Camarilla,
 * Woodie); precision is the number of decimals the symbol's prices show.
 */
public class SupportBean implements Serializable {

    /**
     * Symbol code; symbolName is the text shown for it.
     */
    private String symbol;
    private String symbolName;
    /**
     * Decimals to keep when formatting a level; with precision 4, the level 1.234567 is shown as
     * 1.2346.
     */
    private int precision;
    /**
     * Each method bean is null if the reply had no such object, so check it before calling its
     * getters.
     */
    private StandardBean standard;
    private FibonacciBean fibonacci;
    private DeMarkBean deMark;
    private CamarillaBean camarilla;
    private WoodieBean woodie;

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public int getPrecision() {
        return precision;
    }

    public StandardBean getStandard() {
        return standard;
    }

    public FibonacciBean getFibonacci() {
        return fibonacci;
    }

    public DeMarkBean getDeMark() {
        return deMark;
    }

    public CamarillaBean getCamarilla() {
        return camarilla;
    }

    public WoodieBean getWoodie() {
        return woodie;
    }

    /**
     * Seven levels: pp, three above it (r1 to r3) and three below it (s1 to s3).
     */
    public static class StandardBean implements Serializable {
        /**
         * Any missing level reads as 0.0, which would print as a price of zero.
         */
        private double pp;
        private double r1;
        private double r2;
        private double r3;
        private double s1;
        private double s2;
        private double s3;

        public double getPp() {
            return pp;
        }

        public double getR1() {
            return r1;
        }

        public double getR2() {
            return r2;
        }

        public double getR3() {
            return r3;
        }

        public double getS1() {
            return s1;
        }

        public double getS2() {
            return s2;
        }

        public double getS3() {
            return s3;
        }
    }

    /**
     * Same seven fields as StandardBean, but a separate type, so neither can be passed where the
     * other is expected.
     */
    public static class FibonacciBean implements Serializable {
        private double pp;
        private double r1;
        private double r2;
        private double r3;
        private double s1;
        private double s2;
        private double s3;

        public double getPp() {
            return pp;
        }

        public double getR1() {
            return r1;
        }

        public double getR2() {
            return r2;
        }

        public double getR3() {
            return r3;
        }

        public double getS1() {
            return s1;
        }

        public double getS2() {
            return s2;
        }

        public double getS3() {
            return s3;
        }
    }

    /**
     * Three values only, x plus one level on each side, so a DeMark table has three rows.
     */
    public static class DeMarkBean implements Serializable {
        private double x;
        private double r1;
        private double s1;

        public double getX() {
            return x;
        }

        public double getR1() {
            return r1;
        }

        public double getS1() {
            return s1;
        }
    }

    /**
     * Five levels on each side and no pp field, so a Camarilla table has ten rows and no pivot
     * row.
     */
    public static class CamarillaBean implements Serializable {
        private double r1;
        private double r2;
        private double r3;
        private double r4;
        private double r5;
        private double s1;
        private double s2;
        private double s3;
        private double s4;
        private double s5;

        public double getR1() {
            return r1;
        }

        public double getR2() {
            return r2;
        }

        public double getR3() {
            return r3;
        }

        public double getR4() {
            return r4;
        }

        public double getR5() {
            return r5;
        }

        public double getS1() {
            return s1;
        }

        public double getS2() {
            return s2;
        }

        public double getS3() {
            return s3;
        }

        public double getS4() {
            return s4;
        }

        public double getS5() {
            return s5;
        }
    }

    /**
     * pp plus two levels on each side, so a Woodie table has five rows.
     */
    public static class WoodieBean implements Serializable {
        private double pp;
        private double r1;
        private double r2;
        private double s1;
        private double s2;

        public double getPp() {
            return pp;
        }

        public double getR1() {
            return r1;
        }

        public double getR2() {
            return r2;
        }

        public double getS1() {
            return s1;
        }

        public double getS2() {
            return s2;
        }
    }
}
