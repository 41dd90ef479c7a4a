/*
 * Formats receipt lines for a printer whose line is 32 bytes wide, measuring text width as its GBK
 * byte count so that Chinese characters take two columns and ASCII takes one. It also holds fixed
 * command byte sequences for initialising, font, bold, rotation, alignment and paper cutting. The
 * one-, two- and three-column formatters each return a list of padded strings. The three-column
 * formatter first splits each column into byte-limited chunks with subLimitString. It then builds
 * one row per chunk index with the padding helpers, until every column is used up.
 */
package com.zalderio.boss.blueTooth;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

public  class PrintUtils {
    /**
     * Width of the right half of a three-column row; together with LEFT_LENGTH it adds up to
     * LINE_BYTE_SIZE.
     */
    private static final int RIGHT_LENGTH = 16;
    /**
     * Chunk limits given to subLimitString; a chunk stops growing once it reaches the limit, so it
     * can go one character past it (limit 4: "abc" is 3 bytes, so a following 2-byte character is
     * still added, giving 5).
     */
    private static final int CENTER_TEXT_MAX_LENGTH = 4;
    private static final int LEFT_TEXT_MAX_LENGTH = 12;
    private static final int RIGHT_TEXT_MAX_LENGTH = 12;
    //每行字的总数
    private static final int LINE_BYTE_SIZE =32;
    //每行左边占的宽度
    private static final int LEFT_LENGTH =16;
    // 指令代码
    public static byte[][] byteCommands_p = {      // Printer command
            { 0x1b, 0x40 },                 // [0] Initialize
            { 0x1b, 0x4d, 0x00 },           // [1] Font A
            { 0x1b, 0x4d, 0x01 },           // [2] Font B
            { 0x1d, 0x21, 0x00 },           // [3] Cancel Double Height and Width
            { 0x1d, 0x21, 0x11 },           // [4]
            { 0x1b, 0x45, 0x00 },           // [5] Cancel Bold
            { 0x1b, 0x45, 0x01 },           // [6]
            { 0x1b, 0x7b, 0x00 },           // [7] Cancel Upside-down
            { 0x1b, 0x7b, 0x01 },           // [8]
            { 0x1d, 0x42, 0x00 },           // [9] Cancel White/Black Reverse
            { 0x1d, 0x42, 0x01 },           // [10]
            { 0x1b, 0x56, 0x00 },           // [11] Cancel 90-degree Rotation
            { 0x1b, 0x56, 0x01 },           // [12]
            { 0x1d, 0x21, 0x01 },           // [13] Double Height
            { 0x1b, 0x69 },                 // [14] Paper cut
            { 0x1d, 0x56, 0x00 } };         // [15] Full paper cut
    public final static byte[]ALIGN_LEFT={0x1b, 0x61, 0x00};
    public final static byte[]ALIGN_CENTER={0x1b, 0x61, 0x01};
    public final static byte[]ALIGN_RIGHT={0x1b, 0x61, 0x02};
    @SuppressLint("NewApi")
    private static int getBytesLength(String msg) {
        // Every padding calculation in this class relies on this GBK byte count rather than on
        // String.length().
        return msg.getBytes(Charset.forName("GBK")).length;
    }
    /**
     * 格式化要打印的总合计信息
     */
    public static String TotalTitle(String text) {
        return "  " + text + "\n";
    }
    public static ArrayList<String> printOneData(String text, int textAlign) {
        ArrayList<String> oneData = new ArrayList<String>();
        //原样输出
        if (textAlign == -1 || textAlign == 1) {
            oneData.add(text + "\n");
        } else if (textAlign == 0) {  //居中对齐
            // Centres the text within 32 bytes, e.g. "Total" is 5 bytes, so 27 spaces are split 13
            // before and 14 after.
            oneData.add(appendMidString(text, LINE_BYTE_SIZE - getBytesLength(text)) + "\n");
        } else if (textAlign == 2) {  //右对齐
            oneData.add(appendStartString(text, LINE_BYTE_SIZE - getBytesLength(text)) + "\n");
        }
        return oneData;
    }
    /**
     * 格式化要打印的两列信息
     */
    @SuppressLint("NewApi")
    public static ArrayList<String> printTwoData(String leftText, String rightText) {
        ArrayList<String> twoData = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        int leftTextLength = getBytesLength(leftText);
        int rightTextLength = getBytesLength(rightText);
        sb.append(leftText);
        // Fills the gap so the right text ends at byte 32, e.g. "Tea" (3) and "12.00" (5) get 24
        // spaces; if the two texts are wider than the line, the loop adds no spaces.
        int marginBetweenMiddleAndRight = LINE_BYTE_SIZE - leftTextLength -
                rightTextLength;
        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }
        sb.append(rightText);
        twoData.add(sb.toString());
        return twoData;
    }
    /**
     * 格式化要打印的三列信息
     */
    @SuppressLint("NewApi")
    public static ArrayList<String> printThreeData(String leftText, String middleText, String rightText) {
        ArrayList<String> threeData = new ArrayList<String>();
        //左边最多显示 LEFT_TEXT_MAX_LENGTH 个字符
        ArrayList<String> threeData_1 = subLimitString(leftText, LEFT_TEXT_MAX_LENGTH);
        //中间最多显示 CENTER_TEXT_MAX_LENGTH 个字符
        ArrayList<String> threeData_2 = subLimitString(middleText, CENTER_TEXT_MAX_LENGTH);
        //右边最多显示 RIGHT_TEXT_MAX_LENGTH 个字符
        ArrayList<String> threeData_3 = subLimitString(rightText, RIGHT_TEXT_MAX_LENGTH);
        // Each pass builds one printed row from the first chunk of each column; the removals at
        // the end of the pass make the loop finish.
        while (threeData_1.size() > 0 || threeData_2.size() > 0 || threeData_3.size() > 0) {
            StringBuilder sb = new StringBuilder();
            //左边部分
            if (threeData_1.size() > 0) {
                //左边文字+空格的总长度
                sb.append(threeData_1.get(0));
                // Takes half the middle chunk's width off the left padding so that the middle text
                // straddles the centre, e.g. "Milk" (4) with middle "10" (2) gets 16-4-1 = 11
                // spaces.
                int leftLength = LEFT_LENGTH - getBytesLength(threeData_1.get(0));
                int middleLength = threeData_2.size() > 0 ? getBytesLength(threeData_2.get(0)) : 0;
                appendString(sb, leftLength - middleLength / 2);
            } else if (needAddBlank(threeData_1, threeData_2, threeData_3)) {//补全空格
                appendString(sb, LEFT_LENGTH);
            }
            //中间部分
            if (threeData_2.size() > 0) {
                sb.append(threeData_2.get(0));
            }
            //右边部分
            if (threeData_3.size() > 0) {
                // Right-aligns the right chunk in the other half, e.g. "3.50" after middle "10"
                // gets 16-4-1 = 11 spaces, so "Milk"+11+"10"+11+"3.50" comes to 32 bytes.
                sb.append(appendStartString(threeData_3.get(0),
                        RIGHT_LENGTH - getBytesLength(threeData_3.get(0)) -
                                (threeData_2.size() > 0 ? getBytesLength(threeData_2.get(0))
                                        : 0) / 2));
            } else if (needAddBlank(threeData_1, threeData_2, threeData_3)) {//补全空格(注意啊，需要补全，要不打印出来对不齐啊)
                appendString(sb, RIGHT_LENGTH);
            }
            if (sb.toString().length() > 0) {
                threeData.add(sb.toString());
            }
            //去完
            if (threeData_1.size() > 0) {
                threeData_1.remove(0);
            }
            if (threeData_2.size() > 0) {
                threeData_2.remove(0);
            }
            if (threeData_3.size() > 0) {
                threeData_3.remove(0);
            }
        }
        return threeData;
    }
    /**
     * 格式化要打印的分割线
     */
    public static ArrayList<String> printLines() {
        ArrayList<String> arrayList_lines = new ArrayList<String>();
        StringBuilder stringBuilder = new StringBuilder();
        // Adds one dash per pass until the GBK width reaches LINE_BYTE_SIZE; a dash is one byte,
        // so the result is exactly 32 dashes.
        for (boolean b = true; b; ) {
            stringBuilder.append("-");
            if (getBytesLength(stringBuilder.toString()) >= LINE_BYTE_SIZE) {
                b = false;
            }
        }
        arrayList_lines.add(stringBuilder.toString());
        return arrayList_lines;
    }
    /**
     * 对数据进行截取，因为汉字会占两个字节，因为要判断字符的字节数,根据limit来获取截取后的字符串list
     *
     * @param text  要打印的文字
     * @param limit 中文字最多占的字节数
     * @return
     */
    public static ArrayList<String> subLimitString(String text, int limit) {
        ArrayList<String> data = new ArrayList<String>();
        StringBuilder stringBuilder = new StringBuilder();

        int start = 0;
        try {
            // start always equals i when each pass begins, so substring(start, i + 1) is just the
            // character at i.
            for (int i = start; i < text.length(); i++) {
                // The limit is checked before the character is added, so a chunk is closed only
                // once it has reached or passed the limit, and the character that did not fit
                // starts the next chunk.
                if (stringBuilder.toString().getBytes("gbk").length < limit) {
                    stringBuilder.append(text.substring(start, i + 1));
                } else {
                    data.add(stringBuilder.toString());
                    //每一个str对应data里的一个string
                    stringBuilder.delete(0, stringBuilder.length());
                    stringBuilder.append(text.substring(start, i + 1));
                }
                start = i + 1;
            }
            // Keeps the last partial chunk; an empty text gives an empty list, which the
            // three-column loop treats as an exhausted column.
            if (stringBuilder.length() > 0) {
                data.add(stringBuilder.toString());
                stringBuilder.delete(0, stringBuilder.length());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * 将空格添加到后面
     *
     * @param stringBuilder
     * @param addLength
     * @return
     */
    public static StringBuilder appendString(StringBuilder stringBuilder, int addLength) {
        // A zero or negative length adds nothing.
        for (int i = 0; i < addLength; i++) {
            stringBuilder.append(" ");
        }
        return stringBuilder;
    }
    /**
     * 目的是添加到String的前面
     *
     * @param text      原文字
     * @param addLength 添加空白的长度,注意是空格哈
     * @return
     */
    public static String appendStartString(String text, int addLength) {
        StringBuilder stringBuilder = new StringBuilder(text);
        for (int i = 0; i < addLength; i++) {
            // Each space is inserted at index 0, so the spaces go before the text.
            stringBuilder.insert(0, " ");
        }
        return stringBuilder.toString();
    }
    /**
     * 在String两边添加空格，使其居中
     *
     * @param text      原文字
     * @param addLength 添加空白的长度,注意是空格哈
     * @return
     */
    public static String appendMidString(String text, int addLength) {
        StringBuilder stringBuilder = new StringBuilder(text);
        int startAddLength = addLength / 2;
        // When addLength is odd, the extra space goes after the text.
        int endAddLength = addLength - startAddLength;
        for (int i = 0; i < startAddLength; i++) {
            stringBuilder.insert(0, " ");
        }
        for (int i = 0; i < endAddLength; i++) {
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
    /**
     * 判断三个LIST是否需要添加空格
     */
    public static boolean needAddBlank(ArrayList<String> l1, ArrayList<String> l2, ArrayList<String> l3) {
        // True whenever any of the three lists still has a chunk left.
        if (l1.size() > 0 || l2.size() > 0 || l3.size() > 0) {
            return true;
        }
        return false;
    }
}
