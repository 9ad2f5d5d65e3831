/*
 * Tests DateConverter with the JVM in UTC and DBTIMEZONE set through the stand-in's system
 * property.
 */
package com.bririren.tls.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Checks that DateConverter shifts a date into the zone named by the DBTIMEZONE system property,
 * keeping the fraction of a second and the input's class, and returns the very input when that
 * property is unset. Each test runs with the default zone pinned to UTC, and both the zone and the
 * property are restored afterwards.
 */
public class DateConverterTest {

    private TimeZone defaultTimeZone;

    @Before
    public void setUp() {
        defaultTimeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultTimeZone);
        // Clearing the property keeps the shift test's setting from leaking into the
        // unset-property test, whatever order they run in.
        System.clearProperty("DBTIMEZONE");
    }

    @Test
    public void shiftsToServerZoneKeepingFractionAndType() {
        System.setProperty("DBTIMEZONE", "GMT+08:00");
        DateConverter converter = new DateConverter();
        Date result = converter.toServerDate(Timestamp.valueOf("2026-01-01 00:00:00.5"));
        // With the JVM in UTC, midnight moved to GMT+08:00 gives 08:00, and the .5 fraction must
        // survive the shift.
        assertEquals(Timestamp.valueOf("2026-01-01 08:00:00.5"), result);
        long time = result.getTime();
        // Each Date subclass is passed in turn to check that the result keeps the input's class.
        assertEquals(java.sql.Date.class, converter.toServerDate(new java.sql.Date(time)).getClass());
        assertEquals(Time.class, converter.toServerDate(new Time(time)).getClass());
        assertEquals(Date.class, converter.toServerDate(new Date(time)).getClass());
    }

    @Test
    public void returnsInputWithoutSetting() {
        Date local = new Date();
        assertSame(local, new DateConverter().toServerDate(local));
    }

}
