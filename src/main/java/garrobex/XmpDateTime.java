/*
 * Holds an XMP date and time field by field, with flags for whether a date, a time and a zone are
 * present, and converts to and from GregorianCalendar. Both directions use a US-locale calendar
 * set to pure Gregorian rules, so early years never switch to the Julian calendar.
 */
package garrobex;

import app.util3.AndroidUtils;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class XmpDateTime implements Comparable {

    public int year = 0;
    /**
     * month runs from 1 to 12 while Calendar months start at 0, which is why conversion adds or
     * subtracts 1.
     */
    public int month = 0;
    public int day = 0;
    public int hour = 0;
    public int minute = 0;
    public int second = 0;
    /**
     * nanoSecond keeps sub-second precision, but the calendar holds only milliseconds. For
     * example, 250 ms becomes 250,000,000 ns, and dividing by 1,000,000 truncates on the way back.
     */
    public int nanoSecond;
    public TimeZone timeZone;
    public boolean hasDate;
    public boolean hasTime;
    public boolean hasTimeZone;

    public XmpDateTime() {
        this.nanoSecond = 0;
        this.timeZone = null;
        this.hasDate = false;
        this.hasTime = false;
        this.hasTimeZone = false;
    }

    public XmpDateTime(GregorianCalendar calendar) {
        this.nanoSecond = 0;
        this.timeZone = null;
        this.hasDate = false;
        this.hasTime = false;
        this.hasTimeZone = false;
        Date time = calendar.getTime();
        TimeZone timeZone = calendar.getTimeZone();
        GregorianCalendar gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance(Locale.US);
        gregorianCalendar.setGregorianChange(new Date(Long.MIN_VALUE));
        gregorianCalendar.setTimeZone(timeZone);
        gregorianCalendar.setTime(time);
        this.year = gregorianCalendar.get(1);
        this.month = gregorianCalendar.get(2) + 1;
        this.day = gregorianCalendar.get(5);
        this.hour = gregorianCalendar.get(11);
        this.minute = gregorianCalendar.get(12);
        this.second = gregorianCalendar.get(13);
        this.nanoSecond = gregorianCalendar.get(14) * 1000000;
        this.timeZone = gregorianCalendar.getTimeZone();
        this.hasTimeZone = true;
        this.hasTime = true;
        this.hasDate = true;
    }

    /**
     * Without a time zone the calendar keeps the JVM's default zone, so the same fields can map to
     * different instants on different systems.
     */
    public final GregorianCalendar getCalendar() {
        GregorianCalendar gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance(Locale.US);
        gregorianCalendar.setGregorianChange(new Date(Long.MIN_VALUE));
        if (this.hasTimeZone) {
            gregorianCalendar.setTimeZone(this.timeZone);
        }
        gregorianCalendar.set(1, this.year);
        gregorianCalendar.set(2, this.month - 1);
        gregorianCalendar.set(5, this.day);
        gregorianCalendar.set(11, this.hour);
        gregorianCalendar.set(12, this.minute);
        gregorianCalendar.set(13, this.second);
        gregorianCalendar.set(14, this.nanoSecond / 1000000);
        return gregorianCalendar;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        XmpDateTime other = (XmpDateTime) obj;
        // Orders by instant, and uses nanoSecond only when the millisecond instants are equal. For
        // example, 1,500,000 ns and 1,200,000 ns both fall on millisecond 1, so their 300,000 ns
        // difference decides and the result is 1.
        long timeInMillis = getCalendar().getTimeInMillis() - other.getCalendar().getTimeInMillis();
        return (int) (timeInMillis != 0 ? Math.signum(timeInMillis) : Math.signum((long) (this.nanoSecond - other.nanoSecond)));
    }

    @Override
    public final String toString() {
        return AndroidUtils.formatDateTime(this);
    }
}
