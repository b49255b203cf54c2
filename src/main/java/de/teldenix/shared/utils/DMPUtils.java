/*
 * Six checks tell whether a date, or the current time when null, is on or after a fixed cutoff.
 * Each cutoff is parsed from a string by DateUtils.parseSDF. A parse failure makes a check return
 * false.
 */
package de.teldenix.shared.utils;

import de.teldenix.ushared.DateUtils;

import java.text.ParseException;
import java.util.Date;

import javax.annotation.Nullable;

public class DMPUtils {
    /**
     * Returns true when date is not before this method's cutoff string.
     */
    public static boolean update_3_15_active(@Nullable Date date){
        Date targetDate = null;
        // A null argument means the current moment.
        if(date == null){
            date = new Date();
        }
        try {
            targetDate = DateUtils.parseSDF("01.07.2015");
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // before is strict, so a date equal to the cutoff instant counts as active.
        if(date.before(targetDate)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Same check as update_3_15_active, against its own cutoff string.
     */
    public static boolean update_2_18_active(@Nullable Date date){
        Date targetDate = null;
        if(date == null){
            date = new Date();
        }
        try {
            targetDate = DateUtils.parseSDF("01.04.2018");
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if(date.before(targetDate)){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Same check as update_3_15_active, against its own cutoff string.
     */
    public static boolean update_4_18_active(@Nullable Date date){
        Date targetDate = null;
        if(date == null){
            date = new Date();
        }
        try {
            targetDate = DateUtils.parseSDF("01.10.2018");
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if(date.before(targetDate)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Same check as update_3_15_active, against its own cutoff string.
     */
    public static boolean update_2_19_active(@Nullable Date date){
        Date targetDate = null;
        if(date == null){
            date = new Date();
        }
        try {
            targetDate = DateUtils.parseSDF("01.04.2019");
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if(date.before(targetDate)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Same check as update_3_15_active, against its own cutoff string.
     */
    public static boolean update_2_21_active(@Nullable Date date){
        Date targetDate = null;
        if(date == null){
            date = new Date();
        }
        try {
            targetDate = DateUtils.parseSDF("01.04.2021");
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if(date.before(targetDate)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Same check as update_3_15_active, against its own cutoff string; a null date again means
     * now.
     */
    public static boolean update_3_21_active(@Nullable Date date){
        Date targetDate = null;
        if(date == null){
            date = new Date();
        }
        try {
            targetDate = DateUtils.parseSDF("01.07.2021");
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if(date.before(targetDate)){
            return false;
        }else{
            return true;
        }
    }
}
