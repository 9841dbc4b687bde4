/*
 * Finds the largest or smallest number across a pay array and an income array of numeric strings,
 * parsing each entry with Double.parseDouble. The line view uses them to scale its vertical axis.
 * Only the pay array's length is checked. An empty income array fails when index 0 is read, and a
 * non-numeric entry throws NumberFormatException.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.lineview;

public final class Utils {

    /**
     * 取两个数组中比较大的那个最大值
     *
     * @param payValues payValues
     * @return max value
     */
    public static double findMax(String[] payValues, String[] incomeValues) {
        if (payValues.length < 1) {
            throw new IllegalArgumentException("bill's array length should > 0");
        }
        // A single pay value is taken as the pay maximum and still compared with the income array.
        double payMax = Double.parseDouble(payValues[0]);

        for (int i = 1; i < payValues.length; i++) {
            if (Double.parseDouble(payValues[i]) > payMax) {
                payMax = Double.parseDouble(payValues[i]);
            }
        }

        double incomeMax = Double.parseDouble(incomeValues[0]);

        for (int i = 0; i < incomeValues.length; i++) {
            if (Double.parseDouble(incomeValues[i]) > incomeMax) {
                incomeMax = Double.parseDouble(incomeValues[i]);
            }
        }

        // The two array maxima are compared; on a tie both are the same value.
        return payMax >= incomeMax ? payMax : incomeMax;
    }

    /**
     * 取两个数组中最小的那个值
     *
     * @param payValues payValues
     * @param incomeValues incomeValues
     * @return min value
     */
    public static double findMin(String[] payValues, String[] incomeValues) {
        if (payValues.length < 1) {
            throw new IllegalArgumentException("bill's array length should > 0");
        }
        //只有一个值时直接取这个值
        double payMin = Double.parseDouble(payValues[0]);

        for (int i = 1; i < payValues.length; i++) {
            if (Double.parseDouble(payValues[i]) < payMin) {
                payMin = Double.parseDouble(payValues[i]);
            }
        }

        double incomeMin = Double.parseDouble(incomeValues[0]);

        for (int i = 1; i < incomeValues.length; i++) {
            if (Double.parseDouble(incomeValues[i]) < incomeMin) {
                incomeMin = Double.parseDouble(incomeValues[i]);
            }
        }

        // For pay {"3", "1.5"} and income {"2"}, findMin gives 1.5 and findMax gives 3.
        return payMin <= incomeMin ? payMin : incomeMin;
    }
}
