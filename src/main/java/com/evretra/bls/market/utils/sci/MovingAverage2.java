/*
 * Keeps the last N values in a circular array with a running total, so each push or update takes
 * constant time. push moves to the next slot and subtracts the value it overwrites once the buffer
 * is full. update swaps the value in the current slot. Both then recompute the average.
 */
package com.evretra.bls.market.utils.sci;

/**
 * 简单移动平均：push 加入新值，update 替换最后一个值；不足周期时 getCurrent 为 NaN
 */
public class MovingAverage2 {

    private final int length;
    private final double[] circularBuffer;
    private int circIndex = -1;
    private int count;
    private double total;
    private double current = Double.NaN;

    public MovingAverage2(int length) {
        this.length = Math.max(length, 1);
        this.circularBuffer = new double[this.length];
    }

    public double getCurrent() {
        return current;
    }

    public int getLength() {
        return length;
    }

    public MovingAverage2 push(double value) {
        circIndex = (circIndex + 1) % length;
        if (count >= length) {
            total -= circularBuffer[circIndex];
        } else {
            count++;
        }
        circularBuffer[circIndex] = value;
        total += value;
        calc();
        return this;
    }

    public MovingAverage2 update(double value) {
        if (count == 0) {
            return push(value);
        }
        total -= circularBuffer[circIndex];
        circularBuffer[circIndex] = value;
        total += value;
        calc();
        return this;
    }

    private void calc() {
        // Length 3: pushing 1, 2, 3 gives 2. Pushing 4 overwrites the 1 and gives 3. update(7)
        // replaces the 4 and gives (2+3+7)/3 = 4.
        current = count < length ? Double.NaN : total / length;
    }
}
