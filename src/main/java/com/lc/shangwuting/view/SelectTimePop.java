/*
 * Presents a popup with two year/month/day picker sets, one for the start and one for the end of a
 * date range, and reports both dates as yyyyMMdd strings when the confirm view is clicked. The
 * constructor seeds both dates from one default date, and init then configures the pickers. Picker
 * listeners keep six int fields and two leap-year flags in step with what is shown. The confirm
 * click builds a SeleltItem from those fields, hands it to the OnTriggerListenInView, then
 * dismisses; dismiss clears popupType and fires the BaseCallBack. Every picker shows its number
 * through format, so single digits get a leading zero.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseCallBack;
import com.lc.shangwuting.base.BasePopup;
import com.zcx.helper.bound.BoundView;

//筛选
public class SelectTimePop extends BasePopup implements NumberPicker.Formatter {

    @BoundView(R.id.begin_year)
    private NumberPicker begin_year;
    @BoundView(R.id.begin_month)
    private NumberPicker begin_month;
    @BoundView(R.id.begin_day)
    private NumberPicker begin_day;
    @BoundView(R.id.end_year)
    private NumberPicker end_year;
    @BoundView(R.id.end_month)
    private NumberPicker end_month;
    @BoundView(R.id.end_day)
    private NumberPicker end_day;
    @BoundView(R.id.select_pop_click)
    private LinearLayout select_pop_click;
    /**
     * Receives the chosen range on confirm; must be non-null, because the click handler calls it
     * without a check.
     */
    public OnTriggerListenInView onTriggerListenInView;
    /**
     * Called on every dismiss, including the one after confirm, so it must be non-null.
     */
    public BaseCallBack baseCallBack;
    /**
     * Cleared to false by dismiss and set through setPopupTyp; nothing else in this class reads
     * it.
     */
    public boolean popupType = false;
    /**
     * Leap-year flags for the end and begin years, which decide whether February allows 29 days;
     * each is set at the start of init and again whenever its year picker changes.
     */
    private boolean endYearType = false;
    private boolean beginYearType = false;
    /**
     * These mirror the pickers' current values. Each picker's change listener updates its field,
     * a new day ceiling copies the day it may have lowered, and the confirm click reads only
     * these fields, never the pickers.
     */
    private int beginYear, beginMonth, beginDay, endYear, endMonth, endDay;

    /**
     * @param onTriggerListenInView 进行通知
     * @param defaultYear           默认年
     */
    public SelectTimePop(Context context, int defaultYear, int defaultMonth, int defaultDay, OnTriggerListenInView onTriggerListenInView, BaseCallBack baseCallBack) {
        // The layout given here must hold every view named in the @BoundView fields.
        super(context, R.layout.select_pop_layout);
        this.onTriggerListenInView = onTriggerListenInView;
        this.baseCallBack = baseCallBack;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        // Both dates start as the same default date; these fields must be set before init, which
        // reads them for ranges and initial values.
        beginYear = defaultYear;
        beginMonth = defaultMonth;
        beginDay = defaultDay;
        endYear = defaultYear;
        endMonth = defaultMonth;
        endDay = defaultDay;
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.com_black_1ftran)));
        init();
        select_pop_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeleltItem seleltItem = new SeleltItem();
                // Builds yyyyMMdd by padding a month or day below 10: 2023, 3, 7 gives "20230307";
                // the year is not padded.
                seleltItem.beginTime = String.valueOf(beginYear) + (beginMonth < 10 ? "0" + beginMonth : "" + beginMonth) + (beginDay < 10 ? "0" + beginDay : "" + beginDay);
                seleltItem.endTime = String.valueOf(endYear) + (endMonth < 10 ? "0" + endMonth : "" + endMonth) + (endDay < 10 ? "0" + endDay : "" + endDay);
                // Reports with the fixed arguments 1 and "pop" before dismissing, so the listener
                // sees the result before baseCallBack runs.
                onTriggerListenInView.getPositon(1, "pop", seleltItem);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Every call to dismiss runs through here, whether from confirm or elsewhere, so the
        // popupType reset and the callback always follow a close.
        super.dismiss();
        popupType = false;
        baseCallBack.callBack();
    }

    /**
     * Sets bounds, formatters and listeners on the six pickers. setMaxValue, setMinValue and
     * setValue do not call the listeners, so a day lowered to a new ceiling is copied by hand.
     */
    private void init() {
        //默认的开始的年
        if ((beginYear % 4 == 0 && beginYear % 100 != 0) || beginYear % 400 == 0) {
            beginYearType = true;
        } else {
            beginYearType = false;
        }
        begin_year.setFormatter(this);
        begin_year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Gregorian rule: divisible by 4 but not by 100, or divisible by 400; 2024 and
                // 2000 are leap years, 1900 is not.
                if ((newVal % 4 == 0 && newVal % 100 != 0) || newVal % 400 == 0) {
                    beginYearType = true;
                } else {
                    beginYearType = false;
                }
                // Only February's ceiling depends on the year, but it is reset for every month;
                // NumberPicker lowers a day above the new maximum, so 29 February 2020 turned to
                // 2019 becomes 28.
                begin_day.setMaxValue(beginMonth == 2 ? (beginYearType ? 29 : 28)
                        : (beginMonth == 1 || beginMonth == 3 || beginMonth == 5 || beginMonth == 7 || beginMonth == 8 || beginMonth == 10 || beginMonth == 12 ? 31 : 30));
                // Copied after setMaxValue because a day lowered by the new ceiling does not fire
                // begin_day's listener.
                beginDay = begin_day.getValue();
                // beginYear is updated last; the ceiling above reads only beginMonth and the
                // freshly computed flag.
                beginYear = newVal;
            }
        });
        // Allowed years are the default year and the five before it, e.g. 2019 to 2024 for a
        // default of 2024; later years cannot be picked.
        begin_year.setMaxValue(beginYear);
        begin_year.setMinValue(beginYear - 5);
        // setValue does not fire the listener attached above, so beginYear and the leap flag keep
        // the values init computed.
        begin_year.setValue(beginYear);
        begin_month.setMaxValue(12);
        begin_month.setMinValue(1);
        begin_month.setValue(beginMonth);
        begin_month.setFormatter(this);
        begin_month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                //当newVal的值为1,3,5,7,8,10,12的时候最大值设置为31
                if (beginYearType) {
                    // Thirty-one-day months; February gets 29 or 28 from the leap flag, and every
                    // other month gets 30.
                    if (newVal == 1 || newVal == 3 || newVal == 5 || newVal == 7 || newVal == 8 || newVal == 10 || newVal == 12) {
                        begin_day.setMaxValue(31);
                    } else {
                        if (newVal == 2) {
                            begin_day.setMaxValue(29);
                        } else {
                            begin_day.setMaxValue(30);
                        }
                    }
                } else {
                    if (newVal == 1 || newVal == 3 || newVal == 5 || newVal == 7 || newVal == 8 || newVal == 10 || newVal == 12) {
                        begin_day.setMaxValue(31);
                    } else {
                        if (newVal == 2) {
                            begin_day.setMaxValue(28);
                        } else {
                            begin_day.setMaxValue(30);
                        }
                    }
                }
                // A switch from 31 March to April lowers the day to 30, and that is copied here
                // since the day listener stays silent.
                beginDay = begin_day.getValue();
                beginMonth = newVal;
            }
        });
        begin_day.setFormatter(this);
        begin_day.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The only path by which a user's own day choice reaches beginDay.
                beginDay = newVal;
            }
        });
        // The initial ceiling repeats the month listener's rule for the default month, because the
        // values set in init trigger no listener.
        begin_day.setMinValue(1);
        if (beginYearType) {
            if (beginMonth == 1 || beginMonth == 3 || beginMonth == 5 || beginMonth == 7 || beginMonth == 8 || beginMonth == 10 || beginMonth == 12) {
                begin_day.setMaxValue(31);
            } else {
                if (beginMonth == 2) {
                    begin_day.setMaxValue(29);
                } else {
                    begin_day.setMaxValue(30);
                }
            }
        } else {
            if (beginMonth == 1 || beginMonth == 3 || beginMonth == 5 || beginMonth == 7 || beginMonth == 8 || beginMonth == 10 || beginMonth == 12) {
                begin_day.setMaxValue(31);
            } else {
                if (beginMonth == 2) {
                    begin_day.setMaxValue(28);
                } else {
                    begin_day.setMaxValue(30);
                }
            }

        }
        // Set after the ceiling, so a default day of up to 31 lies inside the picker's range.
        begin_day.setValue(beginDay);
        // The end pickers repeat the begin setup with their own fields and leap flag and share no
        // state with the begin pickers.
        if ((endYear % 4 == 0 && endYear % 100 != 0) || endYear % 400 == 0) {
            endYearType = true;
        } else {
            endYearType = false;
        }
        end_year.setFormatter(this);
        end_year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if ((newVal % 4 == 0 && newVal % 100 != 0) || newVal % 400 == 0) {
                    endYearType = true;
                } else {
                    endYearType = false;
                }
                // Same ceiling rule as the begin year listener, applied to endMonth.
                end_day.setMaxValue(endMonth == 2 ? (endYearType ? 29 : 28)
                        : (endMonth == 1 || endMonth == 3 || endMonth == 5 || endMonth == 7 || endMonth == 8 || endMonth == 10 || endMonth == 12 ? 31 : 30));
                endDay = end_day.getValue();
                endYear = newVal;
            }
        });
        // Same six-year window, ending at the default year.
        end_year.setMaxValue(endYear);
        end_year.setMinValue(endYear - 5);
        end_year.setValue(endYear);
        // Unlike begin_month, the listener is attached before the range is set; either order works
        // because setMaxValue, setMinValue and setValue do not call it.
        end_month.setFormatter(this);
        end_month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                //当newVal的值为1,3,5,7,8,10,12的时候最大值设置为31
                if (endYearType) {
                    if (newVal == 1 || newVal == 3 || newVal == 5 || newVal == 7 || newVal == 8 || newVal == 10 || newVal == 12) {
                        end_day.setMaxValue(31);
                    } else {
                        if (newVal == 2) {
                            end_day.setMaxValue(29);
                        } else {
                            end_day.setMaxValue(30);
                        }
                    }
                } else {
                    if (newVal == 1 || newVal == 3 || newVal == 5 || newVal == 7 || newVal == 8 || newVal == 10 || newVal == 12) {
                        end_day.setMaxValue(31);
                    } else {
                        if (newVal == 2) {
                            end_day.setMaxValue(28);
                        } else {
                            end_day.setMaxValue(30);
                        }
                    }
                }
                // Copied for the same reason as beginDay: a value lowered by the new ceiling is
                // not reported by end_day's listener.
                endDay = end_day.getValue();
                endMonth = newVal;
            }
        });
        end_month.setMaxValue(12);
        end_month.setMinValue(1);
        end_month.setValue(endMonth);
        end_day.setFormatter(this);
        end_day.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                endDay = newVal;
            }
        });
        end_day.setMinValue(1);
        if (endYearType) {
            if (endMonth == 1 || endMonth == 3 || endMonth == 5 || endMonth == 7 || endMonth == 8 || endMonth == 10 || endMonth == 12) {
                end_day.setMaxValue(31);
            } else {
                if (endMonth == 2) {
                    end_day.setMaxValue(29);
                } else {
                    end_day.setMaxValue(30);
                }
            }
        } else {
            if (endMonth == 1 || endMonth == 3 || endMonth == 5 || endMonth == 7 || endMonth == 8 || endMonth == 10 || endMonth == 12) {
                end_day.setMaxValue(31);
            } else {
                if (endMonth == 2) {
                    end_day.setMaxValue(28);
                } else {
                    end_day.setMaxValue(30);
                }
            }

        }
        // Applied last, after the end day's minimum and ceiling are in place.
        end_day.setValue(endDay);
    }

    /**
     * Shared Formatter for all six pickers: 5 shows as "05", 12 as "12", and values of 10 and
     * above pass unchanged.
     */
    @Override
    public String format(int value) {
        String s = String.valueOf(value);

        if (value < 10) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Result carrier built anew on each confirm; both strings are yyyyMMdd.
     */
    public class SeleltItem {
        public String beginTime;//开始时间
        public String endTime;//结束时间
    }

    /**
     * Sets the flag that dismiss clears.
     */
    public void setPopupTyp(boolean popupType) {
        this.popupType = popupType;
    }
}
