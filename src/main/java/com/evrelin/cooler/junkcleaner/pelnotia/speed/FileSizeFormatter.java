/*
 * Turns a byte count into a short readable size with a unit from B to GB, showing at most about
 * three significant digits.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

public class FileSizeFormatter
{
    private static long GIGABYTE;
    private static long MEGABYTE_LIMIT;

    static {
        FileSizeFormatter.MEGABYTE_LIMIT = 1047527424L;
        FileSizeFormatter.GIGABYTE = 1073741824L;
    }

    public static String formatSize(final long bytes) {
        final StringBuffer sb = new StringBuffer();
        double value;
        String unit;
        // Any negative input returns the fixed text 0.00 KB.
        if (bytes < 0L) {
            sb.append("-1");
            return "0.00 KB";
        }
        else if (bytes < 999L) {
            value = bytes;
            unit = "B";
        }
        else if (bytes < 1022976L) {
            value = bytes / 1024.0F;
            unit = "KB";
        }
        else if (bytes < FileSizeFormatter.MEGABYTE_LIMIT) {
            value = bytes / 1048576.0F;
            unit = "MB";
        }
        else {
            value = (float)bytes / FileSizeFormatter.GIGABYTE;
            unit = "GB";
        }
        // The digit count of the integer part sets the precision: one digit keeps two decimals
        // (1,500,000 bytes gives 1.43 MB), two digits keep one decimal and three keep none. Each
        // lower range ends just below 999, so four digits occur only at 1000 GB or more, and those
        // print 999.
        final Integer integerPart = (int)value;
        switch (integerPart.toString().length()) {
            case 1: {
                sb.append(String.format("%.2f", value));
                break;
            }
            case 2: {
                sb.append(String.format("%.1f", value));
                break;
            }
            case 3: {
                sb.append(integerPart);
                break;
            }
            case 4: {
                sb.append(999);
                break;
            }
        }
        sb.append(" ");
        sb.append(unit);
        return sb.toString();
    }
}
