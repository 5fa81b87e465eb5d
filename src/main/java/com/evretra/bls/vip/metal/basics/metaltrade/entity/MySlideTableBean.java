/*
 * Holds the six string lists of a two-sided sliding table and returns them with placeholder
 * substitution. Each getter first rewrites its stored list in place through replaceAll, turning
 * every element equal to "0" into the market_value_default string, and then returns that same
 * list. The setters store the caller's reference without copying, so the caller's list is the one
 * altered and it must be modifiable.
 */
package com.evretra.bls.vip.metal.basics.metaltrade.entity;

import com.evretra.bls.vip.R;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class MySlideTableBean {
    private List<String> leftTitleList;
    private List<String> leftDataList;
    private List<String> rightTitleList;
    private List<String> rightDataList;
    private List<String> leftSubTitleList;
    private List<String> rightSubTitleList;

    public List<String> getLeftTitleList() {
        replaceAll(leftTitleList, d -> "0".equals(d) ? BLResUtils.getString(R.string.market_value_default) : d);
        return leftTitleList;
    }

    public void setLeftTitleList(List<String> leftTitleList) {
        this.leftTitleList = leftTitleList;
    }

    public List<String> getLeftDataList() {
        replaceAll(leftDataList, d -> "0".equals(d) ? BLResUtils.getString(R.string.market_value_default) : d);
        return leftDataList;
    }

    public void setLeftDataList(List<String> leftDataList) {
        this.leftDataList = leftDataList;
    }

    public List<String> getRightTitleList() {
        replaceAll(rightTitleList, d -> "0".equals(d) ? BLResUtils.getString(R.string.market_value_default) : d);
        return rightTitleList;
    }

    public void setRightTitleList(List<String> rightTitleList) {
        this.rightTitleList = rightTitleList;
    }

    public List<String> getRightDataList() {
        replaceAll(rightDataList, d -> "0".equals(d) ? BLResUtils.getString(R.string.market_value_default) : d);
        return rightDataList;
    }

    public void setRightDataList(List<String> rightDataList) {
        this.rightDataList = rightDataList;
    }

    public List<String> getLeftSubTitleList() {
        replaceAll(leftSubTitleList, d -> "0".equals(d) ? BLResUtils.getString(R.string.market_value_default) : d);
        return leftSubTitleList;
    }

    public void setLeftSubTitleList(List<String> leftSubTitleList) {
        this.leftSubTitleList = leftSubTitleList;
    }

    public List<String> getRightSubTitleList() {
        replaceAll(rightSubTitleList, d -> "0".equals(d) ? BLResUtils.getString(R.string.market_value_default) : d);
        return rightSubTitleList;
    }

    public void setRightSubTitleList(List<String> rightSubTitleList) {
        this.rightSubTitleList = rightSubTitleList;
    }

    /**
     * Walks the list with a ListIterator and replaces each element with the operator's result. A
     * null list is skipped, so getters of unset fields return null. A list whose set operation is
     * unsupported, such as one from Collections.unmodifiableList, makes this throw
     * UnsupportedOperationException. Null elements still reach the operator, and the getters'
     * lambdas leave them unchanged because "0".equals(null) is false.
     */
    void replaceAll(List<String> list, UnaryOperator<String> operator)
    {
        if (list == null)
        {
            return;
        }
        Objects.requireNonNull(operator);
        ListIterator<String> li = list.listIterator();
        while (li.hasNext())
        {
            li.set(operator.apply(li.next()));
        }
    }

    /**
     * Single-method function type that takes and returns the same type; replaceAll applies it to
     * each element.
     */
    public interface UnaryOperator<T>
    {
        T apply(T t);
    }
}
