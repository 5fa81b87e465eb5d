/*
 * The first N values go into a MovingAverage2 seed, and the simple average of the N-th push
 * becomes the first output; after that, each value is blended with the previous output. push moves
 * current into previous before computing, while update leaves previous untouched, so repeated
 * updates keep reworking the same bar from the same base. A length below 1 becomes 1, which gives
 * alpha 1, so the output equals the input.
 */
package com.evretra.bls.market.utils.sci;

/**
 * 指数移动平均：前 N 个值取简单平均作为起点，之后按 2/(N+1) 平滑；不足周期时 getCurrent 为 NaN。
 * update 用新值替换最后一次 push 的值重新计算。
 */
public class EMA2 {

    private final int length;
    private final double alpha;
    private final MovingAverage2 seed;
    private int count;
    private double previous = Double.NaN;
    private double current = Double.NaN;

    public EMA2(int length) {
        this.length = Math.max(length, 1);
        this.alpha = 2d / (this.length + 1);
        this.seed = new MovingAverage2(this.length);
    }

    public double getCurrent() {
        return current;
    }

    public EMA2 push(double value) {
        count++;
        previous = current;
        current = calc(value);
        return this;
    }

    public EMA2 update(double value) {
        if (count == 0) {
            return push(value);
        }
        current = calc2(value);
        return this;
    }

    private double calc(double value) {
        if (count < length) {
            seed.push(value);
            return Double.NaN;
        }
        if (count == length) {
            return seed.push(value).getCurrent();
        }
        // Length 3 gives alpha 0.5. Pushing 1, 2, 3 gives NaN, NaN, 2. Pushing 5 gives (5-2)*0.5+2
        // = 3.5. update(7) then gives (7-2)*0.5+2 = 4.5 from the same previous value of 2.
        return (value - previous) * alpha + previous;
    }

    private double calc2(double value) {
        if (count < length) {
            seed.update(value);
            return Double.NaN;
        }
        if (count == length) {
            return seed.update(value).getCurrent();
        }
        return (value - previous) * alpha + previous;
    }
}
