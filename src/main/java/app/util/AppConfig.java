/*
 * Keeps the app's process-wide state in static fields and offers a mixed set of static helpers
 * around it. Most request builders read the session's mobileNumber and smsPassword fields when
 * they are called, pass each text value through escapeXml, and wrap it in MRREQ XML elements, so
 * any screen that writes those fields changes every request built afterwards. Other helpers wrap
 * Okio sources and sinks, convert and compare values of the o_2 family, check operation argument
 * counts, resolve colors and drawables from styled attributes, and order components by their
 * dependencies to find cycles. The alpha and view-flag instance helpers share static flags that
 * switch them to a fallback after the first failure.
 */
package app.util;

import Q0.i_2;

import T0.d;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import registerReceiver.XmlBuilder;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.w_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Logger;

import n3.p_2;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Declared abstract, so the instance methods run on a subclass; enqueue casts this to K0.k_2 and
 * throws ClassCastException when the instance is not one.
 */
public abstract class AppConfig {

    /**
     * Shared by setAlphaCompat and getAlphaCompat. It starts true and is set false on the first
     * NoSuchMethodError; nothing sets it back, so after that both methods go straight to the plain
     * alpha calls for the rest of the process.
     */
    public static boolean alphaMethodsAvailable = true;
    /**
     * Holds the reflected View field once setViewFlags has found it, and stays null when the
     * lookup failed, which makes setViewFlags do nothing.
     */
    public static Field viewFlagsField;
    /**
     * Set true after the first lookup attempt whether it worked or not, so getDeclaredField runs
     * at most once per process.
     */
    public static boolean viewFlagsFieldFetched;
    /**
     * Read at call time by every builder that writes a MOBILENO element. It starts empty, so a
     * request built before it is set carries an empty element.
     */
    public static String mobileNumber = "";
    public static String storedTextAlpha = "";
    public static String storedTextBravo = "";
    /**
     * Written into each SMSPWD element. buildLedgerRequest, buildStatusRequest and several others
     * trim it first, while buildRequest, buildMobileRequest, buildSerSmsRequest and type 0 of
     * buildGblRequest send it as stored.
     */
    public static String smsPassword = "";
    public static String storedTextCharlie = "";
    public static String storedTextDelta = "";
    public static String storedTextEcho = "";
    public static String storedTextFoxtrot = "";
    public static String storedTextGolf = "";
    public static String storedTextHotel = "";
    public static String storedTextIndia = "";
    public static String storedTextJuliett = "";
    public static String storedTextKilo = "";
    public static String storedTextLima = "";
    public static String storedTextMike = "";
    public static String storedTextNovember = "";
    public static String storedTextOscar = "";
    public static String storedTextPapa = "";
    public static String storedTextQuebec = "";
    public static String storedTextRomeo = "";
    public static String storedTextSierra = "";
    public static String storedTextTango = "";
    public static String storedTextUniform = "";
    public static String sharedTextAlpha = "";
    public static String sharedTextBravo = "";
    public static String sharedTextCharlie = "";
    public static String sharedTextDelta = "";
    public static String sharedTextEcho = "";
    public static String sharedTextFoxtrot = "";
    public static String sharedTextGolf = "";
    public static String sharedTextHotel = "";
    public static String sharedTextIndia = "";
    public static String sharedTextJuliett = "";
    public static String sharedTextKilo = "";
    public static String sharedTextLima = "";
    public static String sharedTextMike = "";
    public static String sharedTextNovember = "";
    public static String sharedTextOscar = "";
    public static String sharedTextPapa = "";
    public static String optionalTextAlpha;
    public static String optionalTextBravo;
    public static String optionalTextCharlie;
    public static String sharedTextQuebec = "";
    public static String sharedTextRomeo = "";
    public static int sharedCountAlpha;
    public static String[] sharedTextArray;
    public static int sharedCountBravo;
    public static int sharedCountCharlie;
    public static boolean sharedFlagAlpha;
    public static boolean sharedFlagBravo;
    public static boolean sharedFlagCharlie;
    public static String optionalTextDelta;
    public static String optionalTextEcho;
    public static int sharedCountDelta;
    public static String optionalTextFoxtrot;
    public static final int INITIAL_VALUE = 0;

    // Session values: the one home of each value that the sign-in answer (MRRESP of LOGIN) fills
    // and the screens read. Text values start empty so that screens can compare them before
    // sign-in.
    public static String loginUser = "";
    public static String loginPassword = "";
    public static String balance = "";
    public static String discount = "";
    public static String memberCode = "";
    public static String memberId = "";
    public static String memberType = "";
    public static String rtLevel = "";
    public static String firstName = "";
    public static String lastName = "";
    public static String birthDate = "";
    public static String commission = "";
    public static String city = "";
    public static String email = "";
    public static String pattern = "";
    public static String firmName = "";
    public static String parentFirm = "";
    public static String address = "";
    public static String loginLogId = "";
    public static String deviceId = "";
    public static boolean smsPinRequired;
    public static String cuNo = "";
    public static String cuEmail = "";
    public static String cuSite = "";
    public static String cuAdd1 = "";
    public static String cuAdd2 = "";
    public static String cuAdd3 = "";
    public static String cuCity = "";
    public static String cuState = "";
    public static String cwt = "";
    public static String initialCount = "";
    /** Latest (VER) and lowest allowed (MVER) app version, and where to get the app (PATH). */
    public static String latestVersion = "";
    public static String minVersion = "";
    public static String path = "";
    /** PGS: "1" when a member above the retailer level may pay through the payment options. */
    public static String pgs = "";
    public static String os = "";
    public static String an = "";
    public static String pcn = "";
    public static String pc = "";
    public static int stId;
    /** WT: 2 when the member has a second (topup/DMR) wallet beside the regular one. */
    public static int walletMode;
    public static int chn;
    public static String kycStatus = "";
    public static String kycMessage = "";
    public static boolean atsInactive;
    public static boolean ctcsEnabled;
    public static int otpStatus;
    /**
     * Starts as a zero-length array, so loops over it run zero times until it is replaced.
     */
    public static String[] memberRights = new String[0];

    /** Status code (STCODE) and message (STMSG) of the last answer. */
    public static String statusCode = "";
    public static String statusMessage = "";

    public static String latitude = "";
    public static String longitude = "";
    public static String accuracy = "";

    /**
     * Read once from Build when the class is initialized.
     */
    public static String modelName = android.os.Build.MODEL;
    public static String manufacturerName = android.os.Build.MANUFACTURER;

    // Values of single screens, set and read there.
    public static String mobile = "";
    public static String pin = "";
    public static String state = "";
    public static String district = "";
    public static String addressLine2 = "";
    public static String lastLogin = "";
    public static String status = "";
    public static String date = "";
    public static String userInfo = "";
    public static String lastKeyId = "";
    public static String pendingTransactionId = "";
    public static String contactName = "";
    public static String receiptHeading = "";
    public static String gac = "";
    public static String menuOption = "";
    public static String loginType = "";
    public static String soapUserId = "";
    public static String soapPassword = "";
    public static String emptyValue = "";
    public static String defaultRemarks = "";
    public static int savedStateCode;
    public static int displayMode;
    public static boolean showAdvancedFields;
    public static boolean showOptions;
    public static boolean confirmNumber;
    public static boolean amountFieldVisible;
    public static boolean extraFieldsEnabled;
    public static boolean remarksEnabled;
    public static boolean inputCheckEnabled;
    public static boolean postpaidEnabled;
    public static boolean showReferenceField;
    public static boolean validateMobile;
    public static boolean operatorFilterEnabled;

    /**
     * Okio.buffer wraps the source so small reads are served from an in-memory buffer; closing the
     * returned source closes the wrapped one.
     */
    public static final BufferedSource bufferSource(Source source) {
        return Okio.buffer(source);
    }

    /**
     * Writes gather in the buffer until flush, emit or close, so bytes written to the result reach
     * the wrapped sink only after one of those calls.
     */
    public static final BufferedSink bufferSink(Sink sink) {
        return Okio.buffer(sink);
    }

    public static final boolean isGetsockNameFailure(AssertionError assertionError) {
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            // True only when the error has a cause and a non-null message that contains
            // "getsockname failed".
            if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns Okio's plain sink over the stream, with no buffer of its own; pass it to bufferSink
     * for buffered writes.
     */
    public static final Sink newBufferedSink(OutputStream outputStream) {
        return Okio.sink(outputStream);
    }

    /**
     * Okio.source(File) throws FileNotFoundException when the file cannot be opened. sneakyThrow
     * rethrows it unchanged with no throws clause, so a caller that wants to handle it must catch
     * Exception or Throwable, because javac rejects a catch of IOException around this call alone.
     */
    public static final Source fileSource(File file) {
        try {
            return Okio.source(file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Sink socketSink(Socket socket) throws IOException {
        // One socket timeout is shared by both layers of the sink.
        return Okio.sink(socket);
    }

    /**
     * The declared IOException comes from Okio opening the socket's input stream.
     */
    public static final Source socketSource(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    /**
     * Java bytes are signed, so -128 to -65 are the bytes 0x80 to 0xBF, the UTF-8 continuation
     * range; those return false and every other byte returns true.
     */
    public static boolean isNotContinuationByte(byte b2) {
        return b2 > -65;
    }

    /**
     * The bound is inclusive: a font scale of exactly 1.3 counts as large, while the default scale
     * of 1.0 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Rounds toward zero and keeps the sign: -2.7 gives -2.0 and 2.7 gives 2.0. NaN becomes 0.0,
     * while infinities and both signed zeros come back unchanged.
     */
    public static double truncate(double d10) {
        if (Double.isNaN(d10)) {
            return 0.0d;
        }
        if (Double.isInfinite(d10) || d10 == 0.0d) {
            return d10;
        }
        return (d10 > 0.0d ? 1 : -1) * Math.floor(Math.abs(d10));
    }

    /**
     * Truncates toward zero, reduces the result modulo 2^32 and lets the int cast wrap. NaN,
     * infinities and zero give 0.
     */
    public static int doubleToInt(double d10) {
        if (Double.isNaN(d10) || Double.isInfinite(d10) || d10 == 0.0d) {
            return 0;
        }
        // Traced: 4294967297.9 truncates to 4294967297, and % 4294967296 leaves 1. For 3e9 the
        // remainder stays 3000000000, which the int cast wraps to -1294967296. For -1.7 the result
        // is -1.
        return (int) (long) ((d10 > 0.0d ? 1 : -1) * Math.floor(Math.abs(d10)) % 4.294967296E9);
    }

    /**
     * Reads the number stored under "runtime.counter", adds one, and writes it back wrapped in
     * h_2. Callers run it once per step, so the stored value grows by one per call.
     */
    public static void incrementCounter(i_2 executionContext) {
        int doubleToInt = doubleToInt(executionContext.E("runtime.counter").a() + 1.0d);
        // The check runs before the store, so the value written back never exceeds 1,000,000; the
        // call that would reach 1,000,001 throws and leaves the stored value at 1,000,000.
        if (doubleToInt > 1000000) {
            throw new IllegalStateException("Instructions allowed exceeded");
        }
        executionContext.G("runtime.counter", new h_2(Double.valueOf(doubleToInt)));
    }

    /**
     * Keeps the range's first and last bounds and swaps in the new step. For 1..10 with step 3 the
     * result visits 1, 4, 7 and 10. A step of zero or less throws before anything is built.
     */
    public static kotlin.ranges.IntProgression withStep(kotlin.ranges.IntRange range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        // The step takes its sign from the range's step: zero or less gives a negative step.
        int signedStep = range.getStep() <= 0 ? -step : step;
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), signedStep);
    }

    public static kotlin.ranges.IntRange rangeUntil(int from, int to) {
        // When to is Integer.MIN_VALUE, to - 1 would overflow to MAX_VALUE, so IntRange.EMPTY is
        // returned instead. Otherwise the upper bound is exclusive: (0, 5) covers 0 to 4.
        if (to <= Integer.MIN_VALUE) {
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        return new kotlin.ranges.IntRange(from, to - 1);
    }

    /**
     * Null, empty and unknown ids all end in IllegalArgumentException. Text that is not an integer
     * fails earlier, with NumberFormatException from Integer.parseInt, before w_2.D0 is consulted.
     */
    public static w_2 commandFromId(String str) {
        w_2 command = null;
        if (str != null && !str.isEmpty()) {
            int parseInt = Integer.parseInt(str);
            command = (w_2) w_2.D0.get(parseInt);
        }
        if (command == null) {
            throw new IllegalArgumentException("Unsupported commandId " + str);
        }
        return command;
    }

    /**
     * Maps a value tree to plain Java objects. o_2.k gives null, o_2.j gives the empty string, l_2
     * gives a HashMap, e_2 gives an ArrayList, and any other value gives its number, or its text
     * when the number is NaN.
     */
    public static Object toJavaObject(o_2 value) {
        if (o_2.k.equals(value)) {
            return null;
        }
        if (o_2.j.equals(value)) {
            return "";
        }
        if (value instanceof l_2) {
            return structToMap((l_2) value);
        }
        if (value instanceof e_2) {
            ArrayList arrayList = new ArrayList();
            e_2 array = (e_2) value;
            int next;
            // Children are converted recursively, and those that convert to null are dropped
            // rather than kept as null entries. For example, a list holding 1, o_2.k and "x"
            // becomes [1.0, "x"].
            for (int index = 0; index < array.k(); index = next) {
                if (index >= array.k()) {
                    throw new NoSuchElementException("Out of bounds index: " + index);
                }
                next = index + 1;
                Object javaObject = toJavaObject(array.l(index));
                if (javaObject != null) {
                    arrayList.add(javaObject);
                }
            }
            return arrayList;
        } else if (!value.a().isNaN()) {
            return value.a();
        } else {
            return value.b();
        }
    }

    /**
     * Each entry's value is converted with toJavaObject, and keys whose value converts to null are
     * left out of the result map.
     */
    public static HashMap structToMap(l_2 struct) {
        HashMap hashMap = new HashMap();
        HashMap entries = struct.s;
        // Iterates over a copy of the keys, so the loop does not read struct.s's key set directly
        // while struct.h runs.
        for (String key : new ArrayList<String>(entries.keySet())) {
            Object javaObject = toJavaObject(struct.h(key));
            if (javaObject != null) {
                hashMap.put(key, javaObject);
            }
        }
        return hashMap;
    }

    /**
     * Requires exactly i10 parameters. For example, ("add", 2, list of 3) throws "add operation
     * requires 2 parameters found 3".
     */
    public static void checkArgCount(String str, int i10, List list) {
        if (list.size() != i10) {
            throw new IllegalArgumentException(str + " operation requires " + i10 + " parameters found " + list.size());
        }
    }

    /**
     * Fewer than i10 parameters throws; exactly i10 or more passes.
     */
    public static void checkMinArgs(String str, int i10, List list) {
        if (list.size() < i10) {
            throw new IllegalArgumentException(str + " operation requires at least " + i10 + " parameters found " + list.size());
        }
    }

    /**
     * More than i10 parameters throws; exactly i10 or fewer passes.
     */
    public static void checkMaxArgs(String str, int i10, ArrayList arrayList) {
        if (arrayList.size() > i10) {
            throw new IllegalArgumentException(str + " operation requires at most " + i10 + " parameters found " + arrayList.size());
        }
    }

    /**
     * True for 0.0 and 3.0; false for 2.5, -1.0, NaN and a null value.
     */
    public static boolean isWholeNonNegative(o_2 value) {
        if (value == null) {
            return false;
        }
        Double number = value.a();
        return !number.isNaN() && number >= 0.0d && number.equals(Math.floor(number));
    }

    /**
     * Values of different classes are never equal. Within one class, s_2 and m_2 values always
     * match, h_2 compares numbers, r_2 compares text through b(), f_2 compares i(), and any other
     * class falls back to reference identity.
     */
    public static boolean valuesEqual(o_2 value, o_2 value2) {
        if (!value.getClass().equals(value2.getClass())) {
            return false;
        }
        if ((value instanceof s_2) || (value instanceof m_2)) {
            return true;
        }
        if (value instanceof h_2) {
            // NaN never equals anything, itself included. Double.equals also tells 0.0 and -0.0
            // apart, so those two compare unequal.
            if (Double.isNaN(value.a().doubleValue()) || Double.isNaN(value2.a().doubleValue())) {
                return false;
            }
            return value.a().equals(value2.a());
        } else if (value instanceof r_2) {
            return value.b().equals(value2.b());
        } else {
            if (value instanceof f_2) {
                return value.i().equals(value2.i());
            }
            return value == value2;
        }
    }

    /**
     * Writes two lowercase hex digits per byte, with negative bytes shown as their unsigned value;
     * {0x0f, -1} gives "0fff". An empty array gives "".
     */
    public static String toHexString(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (int i10 = 0; i10 < bArr.length; i10++) {
            sb.append(String.format("%02x", new Object[]{Byte.valueOf(bArr[i10])}));
        }
        return sb.toString();
    }

    /**
     * Null sorts before any value, two nulls or the same reference give 0, and otherwise the first
     * argument's compareTo decides.
     */
    public static int compareNullable(Comparable t2, Comparable t4) {
        if (t2 == t4) {
            return 0;
        }
        if (t2 == null) {
            return -1;
        }
        if (t4 == null) {
            return 1;
        }
        return t2.compareTo(t4);
    }

    /**
     * An int[] is widened into a new long[] of the same length; a long[] is returned as the same
     * array object; any other input, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] lArr = new long[iArr.length];
            for (int i10 = 0; i10 < iArr.length; i10++) {
                lArr[i10] = iArr[i10];
            }
            return lArr;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    /**
     * Copies in chunks of 8192 bytes until read returns -1. Neither stream is closed or flushed
     * here. Any IOException is rethrown unchanged through sneakyThrow.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) {
        try {
            byte[] bArr = new byte[8192];
            while (true) {
                int read = inputStream.read(bArr);
                // A read of zero bytes writes nothing and the loop reads again; only a negative
                // count ends the copy.
                if (read >= 0) {
                    outputStream.write(bArr, 0, read);
                } else {
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cubic ease in and out with elapsed time f10, total change f11 and duration f12, starting
     * from 0. Time is scaled so the first half of the duration maps to 0 to 1 and the second half
     * to 1 to 2.
     */
    public static float easeInOutCubic(float f10, float f11, float f12) {
        float f13 = f10 / (f12 / ((float) 2));
        float f14 = f11 / 2.0f;
        // With f11 = 1 and f12 = 1: at f10 = 0.25 the scaled time is 0.5, giving 0.5 * 0.125 =
        // 0.0625. At f10 = 0.5 the second branch gives (-1 + 2) * 0.5 = 0.5, and at f10 = 1 it
        // gives (0 + 2) * 0.5 = 1.
        if (f13 < 1.0f) {
            return (f14 * f13 * f13 * f13) + 0.0f;
        }
        float f15 = f13 - 2.0f;
        return (((f15 * f15 * f15) + ((float) 2)) * f14) + 0.0f;
    }

    /**
     * Type 0 sends the stored password untrimmed and no TYPE element; any other type trims the
     * password and appends TYPE with the number as given.
     */
    public static String buildGblRequest(int i10) {
        if (i10 == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>");
            sb.append(escapeXml(mobileNumber));
            sb.append("</MOBILENO><SMSPWD>");
            return XmlBuilder.appendAndBuild(escapeXml(smsPassword), "</SMSPWD></MRREQ>", sb);
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>");
        sb2.append(escapeXml(mobileNumber));
        sb2.append("</MOBILENO><SMSPWD>");
        sb2.append(escapeXml(smsPassword.trim()));
        sb2.append("</SMSPWD><TYPE>");
        sb2.append(i10);
        sb2.append("</TYPE></MRREQ>");
        return sb2.toString();
    }

    /**
     * str and str2 fill FDT and TDT, str3 fills MEMBERCODE and i10 fills WT. The pieces go to
     * XmlBuilder.appendAll in element order.
     */
    public static String buildLedgerRequest(String str, String str2, String str3, int i10) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>LEDGER</REQTYPE><MOBILENO>");
        sb.append(escapeXml(mobileNumber));
        sb.append("</MOBILENO><SMSPWD>");
        sb.append(escapeXml(smsPassword.trim()));
        sb.append("</SMSPWD><MEMBERCODE>");
        sb.append(escapeXml(str3));
        sb.append("</MEMBERCODE><FDT>");
        XmlBuilder.appendAll(escapeXml(str), "</FDT><TDT>", escapeXml(str2), "</TDT><WT>", sb);
        return sb.append(i10).append("</WT></MRREQ>").toString();
    }

    public static String buildMkuRequest(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>MKU</REQTYPE><MOBILENO>");
        sb.append(escapeXml(mobileNumber));
        sb.append("</MOBILENO><SMSPWD>");
        sb.append(escapeXml(smsPassword.trim()));
        sb.append("</SMSPWD><MCODE>");
        sb.append(escapeXml(str));
        sb.append("</MCODE><PAN>");
        XmlBuilder.appendAll(escapeXml(str2), "</PAN><PANI>", escapeXml(str3), "</PANI><PANE>", sb);
        XmlBuilder.appendAll(escapeXml(str4), "</PANE><ACN>", escapeXml(str5), "</ACN><ACI>", sb);
        XmlBuilder.appendAll(escapeXml(str6), "</ACI><ACE>", escapeXml(str7), "</ACE><ACBI>", sb);
        XmlBuilder.appendAll(escapeXml(str8), "</ACBI><ACBE>", escapeXml(str9), "</ACBE><DLN>", sb);
        XmlBuilder.appendAll(escapeXml(str10), "</DLN><DLI>", escapeXml(str11), "</DLI><DLE>", sb);
        XmlBuilder.appendAll(escapeXml(str12), "</DLE><ECN>", escapeXml(str13), "</ECN><ECI>", sb);
        XmlBuilder.appendAll(escapeXml(str14), "</ECI><ECE>", escapeXml(str15), "</ECE><GST>", sb);
        XmlBuilder.appendAll(escapeXml(str16), "</GST><GSTI>", escapeXml(str17), "</GSTI><GSTE>", sb);
        return XmlBuilder.appendAndBuild(escapeXml(str18), "</GSTE></MRREQ>", sb);
    }

    /**
     * Carries no session fields. MTYPE is fixed at 3 and MNAME is always empty. str2 fills FIRM,
     * str fills FNAME, str3 fills LNAME, str7 fills CITY, str4 fills MOBILE, str5 fills EMAIL, i10
     * fills STID, str8 fills PC and str9 fills PWD.
     */
    public static String buildSupplierRequest(int i10, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>MSUP</REQTYPE><MTYPE>3</MTYPE><FIRM>");
        XmlBuilder.appendAll(escapeXml(str2), "</FIRM><FNAME>", escapeXml(str), "</FNAME><MNAME></MNAME><LNAME>", sb);
        XmlBuilder.appendAll(escapeXml(str3), "</LNAME><CITY>", escapeXml(str7), "</CITY><MOBILE>", sb);
        XmlBuilder.appendAll(escapeXml(str4), "</MOBILE><EMAIL>", escapeXml(str5), "</EMAIL><REFMOBILE>", sb);
        // Only REFMOBILE is trimmed, so a null str6 throws NullPointerException here, whereas null
        // in the other text arguments is written out as the text null.
        sb.append(escapeXml(str6.trim()));
        sb.append("</REFMOBILE><STID>");
        sb.append(i10);
        sb.append("</STID><PC>");
        sb.append(escapeXml(str8));
        sb.append("</PC><PWD>");
        sb.append(escapeXml(str9));
        sb.append("</PWD></MRREQ>");
        return sb.toString();
    }

    /**
     * str fills SID as given, without trimming.
     */
    public static String buildUbgflRequest(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>UBGFL</REQTYPE><MOBILENO>");
        sb.append(escapeXml(mobileNumber));
        sb.append("</MOBILENO><SMSPWD>");
        sb.append(escapeXml(smsPassword.trim()));
        sb.append("</SMSPWD><SID>");
        sb.append(escapeXml(str));
        sb.append("</SID></MRREQ>");
        return sb.toString();
    }

    /**
     * str is trimmed before it fills FID, so a null str throws NullPointerException.
     */
    public static String buildUbgmlRequest(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>UBGML</REQTYPE><MOBILENO>");
        sb.append(escapeXml(mobileNumber));
        sb.append("</MOBILENO><SMSPWD>");
        sb.append(escapeXml(smsPassword.trim()));
        sb.append("</SMSPWD><FID>");
        sb.append(escapeXml(str.trim()));
        sb.append("</FID></MRREQ>");
        return sb.toString();
    }

    /**
     * The first NoSuchMethodError clears the shared flag, so this call and every later one, from
     * either alpha method, uses setAlpha.
     */
    public void setAlphaCompat(View view, float f10) {
        if (alphaMethodsAvailable) {
            try {
                view.setTransitionAlpha(f10);
                return;
            } catch (NoSuchMethodError unused) {
                alphaMethodsAvailable = false;
            }
        }
        view.setAlpha(f10);
    }

    /**
     * Reads the same shared flag as setAlphaCompat, so a failure in either method sends both to
     * the plain getAlpha and setAlpha calls.
     */
    public float getAlphaCompat(View view) {
        if (alphaMethodsAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                alphaMethodsAvailable = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Wraps the single request in a list and builds a K0.e_2 from it and this object. When that
     * object's m flag is false, it is handed to workManager.k0.u inside a d; otherwise only a log
     * line listing the ids in its k field is written.
     */
    public void enqueue(J0.s_2 workRequest) {
        List singletonList = Collections.singletonList(workRequest);
        K0.k_2 workManager = (K0.k_2) this;
        if (!singletonList.isEmpty()) {
            K0.e_2 continuation = new K0.e_2(workManager, singletonList);
            if (!continuation.m) {
                workManager.k0.u(new d(continuation));
            } else {
                J0.r_2 workLogger = J0.r_2.c();
                String format = String.format("Already enqueued work ids (%s)", new Object[]{TextUtils.join(", ", continuation.k)});
                Throwable[] thArr = new Throwable[0];
                workLogger.i(K0.e_2.n, format, thArr);
            }
        } else {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
    }

    /**
     * A resource reference is resolved through ContextCompat first. A literal color, which has
     * resource id 0, or a lookup that returns null falls back to the TintTypedArray's own
     * getColorStateList.
     */
    public static ColorStateList getColorStateList(Context context, androidx.appcompat.widget.TintTypedArray styledAttributes, int i10) {
        TypedArray typedArray = styledAttributes.getWrappedTypeArray();
        if (typedArray.hasValue(i10)) {
            int resourceId = typedArray.getResourceId(i10, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return styledAttributes.getColorStateList(i10);
    }

    /**
     * Replaces two bits of the view's private flag word through reflection and keeps every other
     * bit as it was.
     */
    public void setViewFlags(View view, int i10) {
        if (!viewFlagsFieldFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            // Set even when the field lookup failed, so a missing field leads to one log line and
            // then silent no-ops.
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // The mask -13 clears the bits worth 4 and 8 before i10 is OR-ed in. Traced: flags
                // 14 & -13 give 2, and 2 | 4 gives 6. An IllegalAccessException leaves the flags
                // unchanged.
                viewFlagsField.setInt(view, i10 | (field.getInt(view) & -13));
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    public static Drawable getDrawableCompat(Context context, TypedArray typedArray, int i10) {
        // Resolves through AppCompatResources first and falls back to the TypedArray's own drawable.
        if (typedArray.hasValue(i10)) {
            int resourceId = typedArray.getResourceId(i10, 0);
            // Attributes holding a literal value rather than a reference have resource id 0 and
            // skip straight to the TypedArray fallback.
            if (resourceId != 0) {
                Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i10);
    }

    /**
     * Same lookup order as getColorStateList, but taking a plain TypedArray: a referenced resource
     * through ContextCompat first, then the array's own color state list.
     */
    public static ColorStateList getColorStateListCompat(Context context, TypedArray typedArray, int i10) {
        ColorStateList c10;
        if (typedArray.hasValue(i10)) {
            int resourceId = typedArray.getResourceId(i10, 0);
            if (!(resourceId == 0 || (c10 = androidx.core.content.ContextCompat.getColorStateList(context, resourceId)) == null)) {
                return c10;
            }
        }
        return typedArray.getColorStateList(i10);
    }

    /**
     * Each call builds fresh maps, so builders never share state. code is set to 1 twice and ends
     * as 1, flags is 2, data starts null, and name holds the argument.
     */
    public static app.tasks.ConfigBuilder createState(String str) {
        app.tasks.ConfigBuilder request = new app.tasks.ConfigBuilder();
        request.flags = 2;
        request.code = 1;
        request.data = null;
        request.options = new HashMap<>();
        request.cookies = new HashMap<>();
        request.headers = new HashMap<>();
        request.extras = new HashMap<>();
        request.fields = new HashMap<>();
        request.name = str;
        request.code = 1;
        return request;
    }

    // The request factories of the screens: each starts a POST request to the given URL.
    public static app.tasks.ConfigBuilder newRequest(String url) {
        return createState(url);
    }

    public static app.tasks.ConfigBuilder createRequest(String url) {
        return createState(url);
    }

    public static app.tasks.ConfigBuilder postRequest(String url) {
        return createState(url);
    }

    public static app.tasks.ConfigBuilder createPostRequest(String url) {
        return createState(url);
    }

    public static app.tasks.ConfigBuilder newPostRequest(String url) {
        return createState(url);
    }

    public static app.tasks.ConfigBuilder requestBuilder(String url) {
        return createState(url);
    }

    public static app.tasks.ConfigBuilder newSoapRequest(String url) {
        return createState(url);
    }

    public static app.tasks.ConfigBuilder request(String url) {
        return createState(url);
    }

    /**
     * Returns an unbuffered Okio source over the stream; closing it closes the stream.
     */
    public static final Source streamSource(InputStream inputStream) {
        return Okio.source(inputStream);
    }

    // Splits path data into command nodes, each holding the numbers that follow its command letter.
    public static androidx.core.graphics.PathParser.PathDataNode[] parsePathData(String str) {
        return androidx.core.graphics.PathParser.createNodesFromPathData(str);
    }

    public static androidx.core.graphics.PathParser.PathDataNode[] deepCopyPath(androidx.core.graphics.PathParser.PathDataNode[] nodes) {
        // Each entry is rebuilt, so the result shares no node objects with the input array.
        return androidx.core.graphics.PathParser.deepCopyNodes(nodes);
    }

    // Links components through their dependencies and throws if they form a cycle.
    public static void detectCycles(ArrayList arrayList) {
        int size = arrayList.size();
        HashMap hashMap = new HashMap(size);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            n3.b_2 component = (n3.b_2) it.next();
            n3.f_2 node = new n3.f_2(component);
            Iterator it2 = ((Set<p_2>) component.b).iterator();
            while (it2.hasNext()) {
                p_2 qualified = (p_2) it2.next();
                // Whether one key may have several providers depends on the component's e field:
                // when e is nonzero the key is built with true and any number of providers may
                // share it.
                boolean z = component.e != 0;
                n3.g key = new n3.g(qualified, z);
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet());
                }
                Set set = (Set) hashMap.get(key);
                // A key built with false accepts one node. A second component providing the same
                // qualified type with e of zero throws here, before any edges are linked.
                if (set.isEmpty() || z) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[]{qualified}));
                }
            }
        }
        for (Set<n3.f_2> nodes : (Collection<Set<n3.f_2>>) hashMap.values()) {
            for (n3.f_2 node : nodes) {
                for (n3.h_2 dependency : (Set<n3.h_2>) node.a.c) {
                    // Only dependencies whose c field is 0 are linked. The key uses true when the
                    // dependency's b field is 2, so it finds the provider set of the same kind.
                    if (dependency.c == 0) {
                        boolean z = dependency.b == 2;
                        // For each matching provider, node.b gets the provider and the provider's
                        // c set gets node. A dependency with no provider adds no edge.
                        Set<n3.f_2> set2 = (Set) hashMap.get(new n3.g(dependency.a, z));
                        if (set2 != null) {
                            for (n3.f_2 dependencyNode : set2) {
                                node.b.add(dependencyNode);
                                dependencyNode.c.add(node);
                            }
                        }
                    }
                }
            }
        }
        HashSet hashSet = new HashSet();
        for (Set addAll : (Collection<Set>) hashMap.values()) {
            hashSet.addAll(addAll);
        }
        HashSet hashSet2 = new HashSet();
        // Nodes that no other node has linked to through c are the starting points of the removal
        // pass; a node reachable from a cycle never enters this set.
        for (Object next : hashSet) {
            if (((n3.f_2) next).c.isEmpty()) {
                hashSet2.add(next);
            }
        }
        int i10 = 0;
        // Removes nodes one at a time. Each removal drops the current node from the c sets of the
        // nodes in its b set, and any node whose c set empties joins the work set. Traced: if A
        // depends on B, A starts alone, its removal empties B's c set, B follows, and the count
        // reaches 2.
        while (!hashSet2.isEmpty()) {
            n3.f_2 current = (n3.f_2) hashSet2.iterator().next();
            hashSet2.remove(current);
            i10++;
            for (n3.f_2 dependent : (Set<n3.f_2>) current.b) {
                dependent.c.remove(current);
                if (dependent.c.isEmpty()) {
                    hashSet2.add(dependent);
                }
            }
        }
        // A count short of the component count means some nodes were never freed. Traced: when A
        // and B depend on each other, neither starts, the count stays 0, and both are reported.
        if (i10 != arrayList.size()) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it3 = hashSet.iterator();
            while (it3.hasNext()) {
                n3.f_2 remaining = (n3.f_2) it3.next();
                // Only nodes with links on both sides are listed, which leaves out nodes that
                // merely hang off a cycle.
                if (!remaining.c.isEmpty() && !remaining.b.isEmpty()) {
                    arrayList2.add(remaining.a);
                }
            }
            throw new n3.i_2(String.format("Dependency cycle detected: %s", new Object[]{Arrays.toString(arrayList2.toArray())}));
        }
    }

    /**
     * Returns a new array of length i10, truncated or padded with zeros: [1, 2, 3] with 5 gives
     * [1, 2, 3, 0, 0], and with 2 gives [1, 2]. A negative length throws IllegalArgumentException,
     * and a null array throws NullPointerException.
     */
    public static float[] copyFloats(float[] fArr, int i10) {
        if (i10 < 0) {
            throw new IllegalArgumentException();
        } else if (fArr.length >= 0) {
            float[] fArr2 = new float[i10];
            System.arraycopy(fArr, 0, fArr2, 0, Math.min(i10, fArr.length));
            return fArr2;
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /**
     * Builds the bare form: request type, mobile number and the stored password untrimmed, with
     * nothing else.
     */
    public static String buildRequest(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>");
        sb.append(escapeXml(str));
        sb.append("</REQTYPE><MOBILENO>");
        sb.append(escapeXml(mobileNumber));
        sb.append("</MOBILENO><SMSPWD>");
        return XmlBuilder.appendAndBuild(escapeXml(smsPassword), "</SMSPWD></MRREQ>", sb);
    }

    /**
     * Produces the same text as buildRequest for the same arguments.
     */
    public static String buildMobileRequest(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>");
        sb.append(escapeXml(str));
        sb.append("</REQTYPE><MOBILENO>");
        sb.append(escapeXml(mobileNumber));
        sb.append("</MOBILENO><SMSPWD>");
        return XmlBuilder.appendAndBuild(escapeXml(smsPassword), "</SMSPWD></MRREQ>", sb);
    }

    /**
     * OFFTRNREC puts the trimmed str2 in TRNID; any other type puts it in ORDID. The password is
     * trimmed in both forms.
     */
    public static String buildStatusRequest(String str, String str2) {
        if (str.equals("OFFTRNREC")) {
            StringBuilder sb = new StringBuilder();
            sb.append("<MRREQ><REQTYPE>");
            sb.append(escapeXml(str));
            sb.append("</REQTYPE><MOBILENO>");
            sb.append(escapeXml(mobileNumber));
            sb.append("</MOBILENO><SMSPWD>");
            sb.append(escapeXml(smsPassword.trim()));
            sb.append("</SMSPWD><TRNID>");
            sb.append(escapeXml(str2.trim()));
            sb.append("</TRNID></MRREQ>");
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("<MRREQ><REQTYPE>");
        sb2.append(escapeXml(str));
        sb2.append("</REQTYPE><MOBILENO>");
        sb2.append(escapeXml(mobileNumber));
        sb2.append("</MOBILENO><SMSPWD>");
        sb2.append(escapeXml(smsPassword.trim()));
        sb2.append("</SMSPWD><ORDID>");
        sb2.append(escapeXml(str2.trim()));
        sb2.append("</ORDID></MRREQ>");
        return sb2.toString();
    }

    /**
     * An empty str4 gives the short form with untrimmed DATA. Otherwise DATA is trimmed and str4,
     * str5 and str6 fill LO, LA and GA. A null str4 throws NullPointerException at the equals
     * call.
     */
    public static String buildDataRequest(String str, String str2, String str3, String str4, String str5, String str6) {
        if (str4.equals("")) {
            StringBuilder sb = new StringBuilder();
            sb.append("<MRREQ><REQTYPE>");
            sb.append(escapeXml(str));
            sb.append("</REQTYPE><MOBILENO>");
            sb.append(escapeXml(mobileNumber));
            sb.append("</MOBILENO><SMSPWD>");
            sb.append(escapeXml(smsPassword.trim()));
            sb.append("</SMSPWD><SID>");
            sb.append(escapeXml(str2));
            sb.append("</SID><DATA>");
            return XmlBuilder.appendAndBuild(escapeXml(str3), "</DATA></MRREQ>", sb);
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("<MRREQ><REQTYPE>");
        sb2.append(escapeXml(str));
        sb2.append("</REQTYPE><MOBILENO>");
        sb2.append(escapeXml(mobileNumber));
        sb2.append("</MOBILENO><SMSPWD>");
        sb2.append(escapeXml(smsPassword.trim()));
        sb2.append("</SMSPWD><SID>");
        sb2.append(escapeXml(str2));
        sb2.append("</SID><DATA>");
        sb2.append(escapeXml(str3.trim()));
        sb2.append("</DATA><LO>");
        sb2.append(escapeXml(str4));
        sb2.append("</LO><LA>");
        sb2.append(escapeXml(str5));
        sb2.append("</LA><GA>");
        sb2.append(escapeXml(str6));
        sb2.append("</GA></MRREQ>");
        return sb2.toString();
    }

    /**
     * Uses none of the session fields: str and str2 fill USERID and PWD, str3 to str5 fill MODEL,
     * OS and VER, i10 fills OTP, and str6 and str7 fill LONG and LAT.
     */
    public static String buildLoginRequest(String str, String str2, String str3, String str4, String str5, int i10, String str6, String str7) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>LOGIN</REQTYPE><USERID>");
        XmlBuilder.appendAll(escapeXml(str), "</USERID><PWD>", escapeXml(str2), "</PWD><MODEL>", sb);
        XmlBuilder.appendAll(escapeXml(str3), "</MODEL><OS>", escapeXml(str4), "</OS><VER>", sb);
        sb.append(escapeXml(str5));
        sb.append("</VER><OTP>");
        sb.append(i10);
        sb.append("</OTP><LONG>");
        sb.append(escapeXml(str6));
        sb.append("</LONG><LAT>");
        sb.append(escapeXml(str7));
        sb.append("</LAT></MRREQ>");
        return sb.toString();
    }

    /**
     * str8 fills MTYPE and str2 fills FIRM. str, str3 and str7 fill FNAME, LNAME and CITY, and
     * str4 fills MOBILE. Only EMAIL (str5) and REFMOBILE (str6) are trimmed.
     */
    public static String buildMenqRequest(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>MENQ</REQTYPE><MTYPE>");
        XmlBuilder.appendAll(escapeXml(str8), "</MTYPE><FIRM>", escapeXml(str2), "</FIRM><FNAME>", sb);
        XmlBuilder.appendAll(escapeXml(str), "</FNAME><MNAME></MNAME><LNAME>", escapeXml(str3), "</LNAME><CITY>", sb);
        XmlBuilder.appendAll(escapeXml(str7), "</CITY><MOBILE>", escapeXml(str4), "</MOBILE><EMAIL>", sb);
        sb.append(escapeXml(str5.trim()));
        sb.append("</EMAIL><REFMOBILE>");
        sb.append(escapeXml(str6.trim()));
        sb.append("</REFMOBILE></MRREQ>");
        return sb.toString();
    }

    /**
     * Chooses among four forms: str6 decides whether MEMBERCODE is present, and str4 decides
     * whether SERSMSCODE holds a code or stays empty. A str4 of null or "0" counts as no code. A
     * null str6 throws at isEmpty.
     */
    public static String buildSerSmsRequest(String str, String str2, String str3, String str4, String str5, String str6) {
        if (str6.isEmpty()) {
            // No member code and no service code: SERSMSCODE is written empty, and TDT and STATUS
            // are trimmed.
            if (str4 == null || str4.equals("0")) {
                StringBuilder sb = new StringBuilder();
                sb.append("<MRREQ><REQTYPE>");
                sb.append(escapeXml(str));
                sb.append("</REQTYPE><MOBILENO>");
                sb.append(escapeXml(mobileNumber));
                sb.append("</MOBILENO><SMSPWD>");
                XmlBuilder.appendAll(escapeXml(smsPassword), "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>", escapeXml(str2), "</FDT><TDT>", sb);
                sb.append(escapeXml(str3.trim()));
                sb.append("</TDT><STATUS>");
                sb.append(escapeXml(str5.trim()));
                sb.append("</STATUS></MRREQ>");
                return sb.toString();
            }
            // No member code but a service code: SERSMSCODE carries str4, and no value is trimmed.
            StringBuilder sb2 = new StringBuilder();
            sb2.append("<MRREQ><REQTYPE>");
            sb2.append(escapeXml(str));
            sb2.append("</REQTYPE><MOBILENO>");
            sb2.append(escapeXml(mobileNumber));
            sb2.append("</MOBILENO><SMSPWD>");
            XmlBuilder.appendAll(escapeXml(smsPassword), "</SMSPWD><SERSMSCODE>", escapeXml(str4), "</SERSMSCODE><FDT>", sb2);
            XmlBuilder.appendAll(escapeXml(str2), "</FDT><TDT>", escapeXml(str3), "</TDT><STATUS>", sb2);
            return XmlBuilder.appendAndBuild(escapeXml(str5), "</STATUS></MRREQ>", sb2);
        } else if (str4 == null || str4.equals("0")) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("<MRREQ><REQTYPE>");
            sb3.append(escapeXml(str));
            sb3.append("</REQTYPE><MOBILENO>");
            sb3.append(escapeXml(mobileNumber));
            sb3.append("</MOBILENO><SMSPWD>");
            XmlBuilder.appendAll(escapeXml(smsPassword), "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>", escapeXml(str2), "</FDT><TDT>", sb3);
            XmlBuilder.appendAll(escapeXml(str3), "</TDT><STATUS>", escapeXml(str5), "</STATUS><MEMBERCODE>", sb3);
            return XmlBuilder.appendAndBuild(escapeXml(str6), "</MEMBERCODE></MRREQ>", sb3);
        } else {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("<MRREQ><REQTYPE>");
            sb4.append(escapeXml(str));
            sb4.append("</REQTYPE><MOBILENO>");
            sb4.append(escapeXml(mobileNumber));
            sb4.append("</MOBILENO><SMSPWD>");
            XmlBuilder.appendAll(escapeXml(smsPassword), "</SMSPWD><SERSMSCODE>", escapeXml(str4), "</SERSMSCODE><FDT>", sb4);
            XmlBuilder.appendAll(escapeXml(str2), "</FDT><TDT>", escapeXml(str3), "</TDT><STATUS>", sb4);
            sb4.append(escapeXml(str5.trim()));
            sb4.append("</STATUS><MEMBERCODE>");
            sb4.append(escapeXml(str6));
            sb4.append("</MEMBERCODE></MRREQ>");
            return sb4.toString();
        }
    }

    /**
     * i10 is written into PATID as a decimal number.
     */
    public static String buildGdmRequest(int i10) {
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>GDM</REQTYPE><MOBILENO>");
        sb.append(escapeXml(mobileNumber));
        sb.append("</MOBILENO><SMSPWD>");
        sb.append(escapeXml(smsPassword.trim()));
        sb.append("</SMSPWD><PATID>");
        sb.append(i10);
        sb.append("</PATID></MRREQ>");
        return sb.toString();
    }

    // Encodes a value as XML character data.
    private static String escapeXml(String value) {
        // Null comes back as null, and StringBuilder.append writes that as the four letters null
        // in the request.
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each character is replaced at most once, so existing entities are not double
            // escaped. For example, "a<b&c" becomes "a&lt;b&amp;c".
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c); break;
            }
        }
        return out.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception, checked or not, propagates
        // unchanged. The method never returns; its return type only lets callers write throw
        // sneakyThrow(...) so javac sees that the path ends.
        throw (T) thrown;
    }
}
