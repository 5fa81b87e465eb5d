/*
 * Compares an old and a new decimal string digit by digit and returns four strings: the shared
 * leading digits, the new value's diverging tail, the old value's diverging tail, and whether the
 * old value is numerically larger. Fractional parts are zero-padded to equal length before
 * comparing. Afterwards the results are zero-padded to the old string's length and given the old
 * value's minus sign.
 */
package com.evretra.bls.market.utils;

public class DataUtil {


    /**
     * 返回相同和不同的部分
     *
     * @param loc    本地旧数据
     * @param remote 最新数据
     * @return String[]
     * [0]: 相同数据   [1]: 新数据不同部分    [2]: 旧数据不同部分   [3] loc 是否大于 remote
     */
    public static String[] getDifAndSame(String loc, String remote) {
        String loc2 = loc;
        String remote2 = remote;
        StringBuilder difNew;
        StringBuilder difOld;
        StringBuilder same;
        // Length of the unpadded loc; the final step pads the results up to it. loc must be
        // non-null and parseable by Float.parseFloat, or an exception is thrown here or on the
        // next line.
        int totalLen = loc.length();
        float vLoc = Float.parseFloat(loc);
        float vRemote;
        // A null remote counts as 0, which takes the branch below and reports all of loc as
        // unchanged.
        if (remote == null) {
            vRemote = 0f;
        } else {
            vRemote = Float.parseFloat(remote);
        }
        String[] r = new String[4];
        String tailLoc = "";
        if (vRemote == 0 || vRemote == vLoc) {
            r[0] = loc;
            r[1] = "";
            r[2] = "";
            r[3] = String.valueOf(vLoc > vRemote);
        } else {
            StringBuilder availableZero = new StringBuilder();
            boolean containDot = remote.contains(".");
            String tailRemote;
            // Pads the shorter fractional part with zeros so both have the same digit count. For
            // example, loc "1.234" and remote "1.25" give tailLoc "234", tailRemote "250" and
            // remote2 "1.250".
            if (containDot) {
                tailRemote = remote.substring(remote.indexOf(".") + 1, remote.length());
                tailLoc = loc.substring(loc.indexOf(".") + 1, loc.length());
                if (tailRemote.length() > tailLoc.length()) {
                    for (int i = 0; i < tailRemote.length() - tailLoc.length(); i++) {
                        availableZero.append("0");
                    }
                    tailLoc += availableZero;
                    loc2 = loc + availableZero;
                } else if (tailRemote.length() < tailLoc.length()) {
                    for (int i = 0; i < tailLoc.length() - tailRemote.length(); i++) {
                        availableZero.append("0");
                    }
                    tailRemote += availableZero;
                    remote2 = remote + availableZero;
                }
            } else {
                tailRemote = "";
            }
            difNew = new StringBuilder();
            difOld = new StringBuilder();
            same = new StringBuilder();
            boolean findDif = false;
            // Integer parts come from casting the floats, which truncates toward zero, so "1.9"
            // and "1.2" both give 1.
            int integerLoc = (int) vLoc;
            int integerRemote = (int) vRemote;
            if (integerLoc == integerRemote) {
                same.append(integerLoc).append(".");
                char[] locCharArr = tailLoc.toCharArray();
                char[] remoteCharArr = tailRemote.toCharArray();
                // Once the first differing digit is found, every later digit goes to the diff
                // parts even if it matches. Continuing the example, same becomes "1.2", difOld
                // "34" and difNew "50".
                for (int i = 0; i < locCharArr.length && i < remoteCharArr.length; i++) {
                    char c = locCharArr[i];
                    if (c == remoteCharArr[i] && !findDif) {
                        same.append(c);
                    } else {
                        findDif = true;
                        difOld.append(c);
                        difNew.append(remoteCharArr[i]);
                    }
                }
            } else {
                char[] locCharArr;
                if (containDot) {
                    locCharArr = loc2.substring(0, loc2.indexOf(".")).toCharArray();
                } else {
                    locCharArr = loc2.toCharArray();
                }
                char[] remoteCharArr;
                if (containDot) {
                    remoteCharArr = remote2.substring(0, remote2.indexOf(".")).toCharArray();
                } else {
                    remoteCharArr = remote2.toCharArray();
                }
                // Integer parts of different length are reported as entirely different, leaving
                // same empty.
                if (locCharArr.length != remoteCharArr.length) {
                    difOld.append(loc2);
                    difNew.append(remote2);
                } else {
                    for (int i = 0; i < locCharArr.length; i++) {
                        char c = locCharArr[i];
                        if (c == remoteCharArr[i] && !findDif) {
                            same.append(c);
                        } else {
                            findDif = true;
                            difOld.append(c);
                            difNew.append(remoteCharArr[i]);
                        }
                    }
                    // After an integer-digit mismatch the whole fraction, dot included, belongs to
                    // the diff parts.
                    if (containDot) {
                        difOld.append(loc2.substring(loc2.indexOf("."), loc2.length()));
                        difNew.append(remote2.substring(remote2.indexOf("."), remote2.length()));
                    }
                }
            }
            r[0] = same.toString();
            r[1] = difNew.toString();
            r[2] = difOld.toString();
            r[3] = String.valueOf(vLoc > vRemote);
        }

        // Appends zeros until same plus the new diff is as long as the original loc: to same when
        // nothing differs, otherwise to both diff parts. E.g. loc "12.5" and remote "13" yield
        // diffs "13" and "12.5"; two zeros are added, giving "1300" and "12.500".
        if (r[0].length() + r[1].length() < totalLen) {
            StringBuilder offset = new StringBuilder();
            for (int i = 0; i < totalLen - r[0].length() - r[1].length(); i++) {
                offset.append("0");
            }
            if (r[1].length() == 0) {
                r[0] += offset.toString();
            } else {
                r[1] += offset.toString();
                r[2] += offset.toString();
            }
        }
        // Puts loc's sign back on the shared part when the comparison left it out, e.g. when the
        // integer lengths differ and same is empty.
        if (loc2.contains("-")) {
            if (!r[0].contains("-")) {
                r[0] = "-" + r[0];
            }
        }
        return r;
    }

}
