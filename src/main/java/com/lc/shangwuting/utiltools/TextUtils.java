package com.lc.shangwuting.utiltools;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文本工具类
 *
 */
public class TextUtils {

    /**
     * 清除&nbsp字符
     *
     * @param content
     * @return
     */
    public static String clearNbsp(String content) {
        // Only the form with a semicolon is replaced.
        return content.replaceAll("&nbsp;", " ");
    }

    /**
     * TextView数据居左对齐
     *
     * @param textview
     */
    public static String autoSplitText(final TextView textview) {
        // Must run after layout: before that getWidth() is 0, the available width is negative, and
        // every character is wrapped onto its own line.
        final String rawText = textview.getText().toString(); //原始文本
        final Paint tvPaint = textview.getPaint(); //paint，包含字体等信息
        final float tvWidth = textview.getWidth() - textview.getPaddingLeft()
                - textview.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // When a character overflows, a newline is inserted and cnt is stepped back, so
                // that character is measured again on the new line. A character wider than the
                // whole line stands alone on its line.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        --cnt;
                    }
                }
            }
            // Each source line ends with a newline here; the one after the last line is removed
            // below unless the raw text itself ended with a newline.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // Text already ending in a newline keeps the trailing newline that was appended.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }
}
