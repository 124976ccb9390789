/*
 * Holds app-wide values and helpers. These are the daily reminder time that DailyNotification
 * reads when scheduling its next alarm, a check for an active connected network, and a fixed list
 * of UrlModel link entries of the kind AdapterLinks shows as icons. The time fields are static and
 * mutable shared state, and nothing here persists them, so a runtime change lasts only for the
 * current process.
 */
package app.tamil.calendar.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import app.tamil.calendar.R;
import app.tamil.calendar.model.UrlModel;

import java.util.ArrayList;

public class CommonUtils {

    /**
     * The reminder time in 24-hour form, compared against Calendar.HOUR_OF_DAY and MINUTE. The
     * leading zeros make these octal literals: 06 is 6 and 00 is 0, and the digits 8 or 9 may not
     * follow a leading zero. Because the fields are not final, assigning them changes the time
     * used the next time an alarm is scheduled.
     */
    public static int notification_hour = 06;
    public static int notification_minute = 00;

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null.
     * Otherwise it returns whether that network reports itself as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static ArrayList<UrlModel> getUrlAllData(){
        // Every entry holds a remote address with an empty title and isFromAssets set to false,
        // paired with a drawable used as its icon. The list has 54 entries.
        ArrayList<UrlModel> listUrlData = new ArrayList<>();
        // Order matters because AdapterLinks reports taps by position only, so an entry's index is
        // how a tap identifies its link. Inserting or removing an entry shifts every later index,
        // so code that maps positions back to links needs a list built by this same method.
        listUrlData.add(new UrlModel("http://www.tamildailycalendar.com/tamil_daily_calendar.php?msg=Tamil%20Daily%20Calendar%202018","",false, R.drawable.day));
        listUrlData.add(new UrlModel("https://www.dinamalar.com/rasi.asp?id=40","",false, R.drawable.nalla));
        listUrlData.add(new UrlModel("https://www.tamildailycalendar.com/tamil_monthly_calendar.php?msg=Tamil%20Monthly%20Calendar%202022","",false, R.drawable.day2));
        listUrlData.add(new UrlModel("https://www.dinamalar.com/Monthly_Calendar/DinamalarCalendar.asp","",false, R.drawable.month));
        listUrlData.add(new UrlModel("https://www.tamildailycalendar.com/tamil_rasi_palan_daily.php?msg=Tamil%20Rasi%20Palan%20Daily","",false, R.drawable.rasipalan));
        // Addresses are fixed strings, including any year in their path or query, so showing
        // another year means editing the string itself.
        listUrlData.add(new UrlModel("https://www.vikatan.com/collection/2023-new-year-rasi-palan-astrological-predictions","",false, R.drawable.yearlyrasi));
        listUrlData.add(new UrlModel("https://www.vikatan.com/horoscope/weekly-rasipalan","",false, R.drawable.weeklyrasi));
        listUrlData.add(new UrlModel("https://www.tamildailycalendar.com/tamil_rasi_palan_monthly.php?msg=Tamil%20Rasi%20Palan%20Monthly","",false, R.drawable.monthlyrasi));
        listUrlData.add(new UrlModel("https://www.tamildailycalendar.com/tamil_daily_calendar.php?msg=Nalla%20Neram%202023","",false, R.drawable.gowrinalla));
        listUrlData.add(new UrlModel("https://www.prokerala.com/calendar/tamilcalendar-2023.html","",false, R.drawable.month12));
        listUrlData.add(new UrlModel("https://tamil.oneindia.com/astrology/panchangam/panchangam-nallaneram-211112.html","",false, R.drawable.panc));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2022/12/gowri-panjangam-2023-2023.html","",false, R.drawable.gou));
        listUrlData.add(new UrlModel("https://www.astroved.com/tamil/rasi-palan-tomorrow/","",false, R.drawable.nalayarasi));
        listUrlData.add(new UrlModel("https://www.prokerala.com/astrology/tamil-panchangam/","",false, R.drawable.hundred));
        listUrlData.add(new UrlModel("https://tamildaily.calendarin.com/%E0%AE%9A%E0%AF%81%E0%AE%AA-%E0%AE%B9%E0%AF%8B%E0%AE%B0%E0%AF%88-%E0%AE%A8%E0%AE%B2%E0%AF%8D%E0%AE%B2-%E0%AE%A8%E0%AF%87%E0%AE%B0%E0%AE%AE%E0%AF%8D-%E0%AE%95%E0%AE%BF%E0%AE%B0%E0%AE%95-%E0%AE%9A%E0%AF%81%E0%AE%AA-%E0%AE%93%E0%AE%B0%E0%AF%88%E0%AE%95%E0%AE%B3%E0%AF%8D-%E0%AE%AA%E0%AE%B2%E0%AE%A9%E0%AF%8D%E0%AE%95%E0%AE%B3%E0%AF%8D","",false, R.drawable.graha));
        listUrlData.add(new UrlModel("https://www.harikesanallur.com/subha-muhurtha-days/","",false, R.drawable.tamilsubha));
        listUrlData.add(new UrlModel("https://www.tamildailycalendar.com/tamil_muhurtham_dates.php?msg=Muhurtha%20Naal%202023&&Year=2023","",false, R.drawable.subamuhurtham));
        listUrlData.add(new UrlModel("https://srirangaminfo.com/Tamil-Muhurtham-Dates.php","",false, R.drawable.valar));
        listUrlData.add(new UrlModel("https://www.dailycalendartamil.com/hindu-festivals-2023/","",false, R.drawable.indu));
        listUrlData.add(new UrlModel("https://www.dailycalendartamil.com/christian-festivals-2023/","",false, R.drawable.ch));
        listUrlData.add(new UrlModel("https://www.dailycalendartamil.com/muslim-festivals-2023/","",false, R.drawable.muslim));
        listUrlData.add(new UrlModel("https://srirangaminfo.com/tamil-fasting-days.php","",false, R.drawable.vrat));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2021/09/2022-sashti-dates-2022.html","",false, R.drawable.sasti));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2021/09/2022-karthigai-dates-2022.html","",false, R.drawable.karthigai));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2021/09/2022-sankatahara-chathurthi-dates-2022.html","",false, R.drawable.chadurthi));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2021/09/2022-pradosham-dates-2022.html","",false, R.drawable.pradosham));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2022/12/2023-amavasai-dates-2023.html?m=1","",false, R.drawable.amavasai));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2022/12/2023-pournami-dates-2023.html?m=1","",false, R.drawable.pournami));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2021/09/2022-ekadhasi-dates-2022.html","",false, R.drawable.ekadashi));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2021/09/2022-maadha-sivarathiri-dates-2022.html","",false, R.drawable.shivaratri));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2021/09/2022-thiruvonam-dates-2022.html","",false, R.drawable.thiruvonam));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2023/01/ashtami-navami-2023-2023.html","",false, R.drawable.astami));
        listUrlData.add(new UrlModel("https://srirangaminfo.com/Ashtami.php","",false, R.drawable.navami));
        listUrlData.add(new UrlModel("https://calendar.goldenchennai.com/tamil/soolam-pariharam/","",false, R.drawable.varasoolam));
        listUrlData.add(new UrlModel("https://www.prokerala.com/astrology/tithi/?la=tamil","",false, R.drawable.tithi));
        // Unlike the other entries, this address points directly at an image file rather than a
        // page, so whatever opens urlName receives a PNG.
        listUrlData.add(new UrlModel("http://ilearntamil.com/wp-content/uploads/2015/12/ragu_kuligai.png","",false, R.drawable.ragu));
        listUrlData.add(new UrlModel("https://srirangaminfo.com/tamil-vastu-days.php","",false, R.drawable.vastu));
        listUrlData.add(new UrlModel("https://tamil.samayam.com/religion/hinduism/gruhapravesam-muhurtham-dates-and-auspicious-time-of-2023/articleshow/96424579.cms","",false, R.drawable.graha1));
        listUrlData.add(new UrlModel("https://www.tamildailycalendar.com/karinal.php?msg=Karinal%202023","",false, R.drawable.kari));
        listUrlData.add(new UrlModel("https://www.edudwar.com/vehicle-purchase-muhurat/","",false, R.drawable.vehicle));
        listUrlData.add(new UrlModel("https://www.livechennai.com/property_purchase_auspicious_dates_2023.asp","",false, R.drawable.property));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2022/10/2023.html","",false, R.drawable.govt));
        listUrlData.add(new UrlModel("https://www.goodreturns.in/bank-holidays-in-tamil-nadu.html","",false, R.drawable.bank));
        listUrlData.add(new UrlModel("http://m.epanchang.com/tamil-jathagam","",false, R.drawable.ungaljathagam));
        listUrlData.add(new UrlModel("https://dheivegam.com/manaiyadi-sastram-tamil/","",false, R.drawable.manaiadi));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2016/11/mantram-mantra-palangal.html","",false, R.drawable.manthirangal));
        listUrlData.add(new UrlModel("https://dheivegam.com/thirukkural-tamil/","",false, R.drawable.thirukural));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2016/11/thirumana-porutham-jathagam-porutham.html","",false, R.drawable.subamuhurtham1));
        listUrlData.add(new UrlModel("https://astrology.dinakaran.com/thiruporutham.asp","",false, R.drawable.jatakaporutham));
        listUrlData.add(new UrlModel("https://dheivegam.com/love-calculator/","",false, R.drawable.peyarporutham));
        listUrlData.add(new UrlModel("https://www.epanchang.com/rasi-porutham-in-tamil","",false, R.drawable.rasiporutham));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2017/04/baby-names-baby-names-natchatiram.html","",false, R.drawable.namenat));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2019/05/blog-post_68.html","",false, R.drawable.boybaby));
        listUrlData.add(new UrlModel("https://www.dailytamilcalendar.in/2019/05/blog-post_36.html","",false, R.drawable.girlbaby));
        // A new list is built on every call, so each caller owns its copy and can change it
        // without affecting other callers.
        return listUrlData;
    }
}
