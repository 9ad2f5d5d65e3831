/*
 * Shifts a Date so that its wall-clock reading in the JVM's default time zone matches what that
 * instant reads in the server time zone named by the DBTIMEZONE setting. The constructor resolves
 * that zone once. toServerDate reads fields from one calendar and writes them into the other.
 */
package com.bririren.tls.util;

import com.ipt.epbett.util.EpbCommonQueryUtility;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateConverter {

    private static final Log LOG = LogFactory.getLog(DateConverter.class);
    private static final String SETTING = "DBTIMEZONE";
    /**
     * Both calendars are mutated on every conversion and shared across calls, which is why
     * toServerDate is synchronized.
     */
    private final Calendar serverCalendar;
    private final Calendar localCalendar;

    public DateConverter() {
        final String serverTimeZoneSetting = EpbCommonQueryUtility.getSetting(SETTING);
        TimeZone serverTimeZone;
        try {
            serverTimeZone = TimeZone.getTimeZone(serverTimeZoneSetting);
        } catch (Throwable throwable) {
            LOG.error("errer getting server time zone", throwable);
            serverTimeZone = null;
        }
        // If the zone lookup throws, serverCalendar stays null and toServerDate returns its input
        // unchanged.
        this.serverCalendar = serverTimeZone == null ? null : Calendar.getInstance(serverTimeZone);
        this.localCalendar = Calendar.getInstance();
    }

    /**
     * This method converts the local date time instance into server date time.
     *
     * @param localDate the local date time to convert
     * @return Date
     */
    public synchronized Date toServerDate(Date localDate) {
        if (serverCalendar == null) {
            LOG.debug("can not replicate server date, because server calendar is not initialized");
            return localDate;
        } else {
            serverCalendar.setTime(localDate);
            // Copies server-zone fields into the local zone. For example, with local UTC and
            // server UTC+8, 00:00 UTC reads 08:00 on the server and becomes 08:00 UTC.
            localCalendar.set(
                    serverCalendar.get(Calendar.YEAR),
                    serverCalendar.get(Calendar.MONTH),
                    serverCalendar.get(Calendar.DAY_OF_MONTH),
                    serverCalendar.get(Calendar.HOUR_OF_DAY),
                    serverCalendar.get(Calendar.MINUTE),
                    serverCalendar.get(Calendar.SECOND));
            localCalendar.set(Calendar.MILLISECOND, serverCalendar.get(Calendar.MILLISECOND));
            long time = localCalendar.getTimeInMillis();
            // Keeps the input's java.sql subtype, and falls back to a plain Date for any other
            // type.
            if (localDate instanceof java.sql.Date) {
                return new java.sql.Date(time);
            } else if (localDate instanceof Time) {
                return new Time(time);
            } else if (localDate instanceof Timestamp) {
                return new Timestamp(time);
            } else {
                return new Date(time);
            }
        }
    }

}
