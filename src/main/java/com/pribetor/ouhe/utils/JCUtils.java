/*
 * Calculates bet counts and the highest theoretical payout for combined selections. For each
 * combination size in the second list, recurs lists every subset of the first list of that size,
 * in input order. cal sums the products of the counts across those subsets. calBonus sums the
 * products of the odds, rounds the total half-up to two places and multiplies it by 2.
 */
package com.pribetor.ouhe.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Jc 玩法 注数计算
 */
public class JCUtils {

    /**
     * Demo: cal([1,2,2,3,3],[5]) has a single subset whose product is 36, so it prints 36 with an
     * amount of 72. calBonus([2.6,3.5,2.42],[2]) sums 9.1 + 6.292 + 8.47 = 23.862, which rounds to
     * 23.86 and is printed as 47.72.
     */
    public static void main(String[] args) {

        List<Integer> codeCount = new ArrayList<>();
        codeCount.add(1);
        codeCount.add(2);
        codeCount.add(2);
        codeCount.add(3);
        codeCount.add(3);

        List<Integer> checkCount = new ArrayList<>();
        checkCount.add(5);
        int chukuanCount = cal(codeCount, checkCount);
        System.out.printf("总注数：%s注，总金额：%s元", chukuanCount, chukuanCount * 2);

        // 理论最高奖金
        List<Double> codeMaxBonus = new ArrayList<>();
        codeMaxBonus.add(2.6);
        codeMaxBonus.add(3.5);
        codeMaxBonus.add(2.42);
        List<Integer> bonusCheckCount = new ArrayList<>();
        bonusCheckCount.add(2);
        double bonus = calBonus(codeMaxBonus, bonusCheckCount);

        System.out.printf("理论最高奖金：%s元", bonus);
    }


    /**
     * 注数计算
     *
     * @param codeCounts 选择的项
     * @param checkCounts 串法
     * @return 注数
     */
    public static int cal(List<Integer> codeCounts, List<Integer> checkCounts) {
        // Example: codeCounts [1,2,3] with checkCounts [2] gives 1*2 + 1*3 + 2*3 = 11. A size of 0
        // adds 1, from the empty product, and a size larger than the list adds 0.
        int total = 0;
        for (int checkCount : checkCounts) {
            ArrayList<Integer> list = new ArrayList<>();
            ArrayList<ArrayList> output = new ArrayList<>();
            recurs(list, codeCounts, checkCount, output);
            for (List<Integer> combination : output) {
                total += (int) combination.stream().reduce(1, (product, value) -> product * value);
            }
        }
        return total;
    }

    /**
     * 理论最高奖金计算
     *
     * @param codeBonuses 选择的项
     * @param checkCounts 串法
     * @return 理论最高奖金
     */
    public static double calBonus(List<Double> codeBonuses, List<Integer> checkCounts) {
        double total = 0;
        for (int checkCount : checkCounts) {
            ArrayList<Double> list = new ArrayList<>();
            ArrayList<ArrayList> output = new ArrayList<>();
            recurs(list, codeBonuses, checkCount, output);
            for (List<Double> combination : output) {
                total += combination.stream().reduce(1.0, (product, value) -> product * value);
            }
        }
        int count = 2;
        BigDecimal bigDecimal = new BigDecimal(total);
        // new BigDecimal(double) takes the exact binary value of total, so rounding applies to
        // that value. The doubling happens after rounding.
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * count;
    }

    /**
     * Appends to output a copy of every m-element subset of in, each prefixed by the elements
     * already in out.
     */
    public static void recurs(ArrayList out, List<?> in, int m, ArrayList output) {
        int n = in.size();
        // Once m reaches 0, out holds a complete subset. Clearing it afterwards touches only the
        // clone made for this branch, except at top level when the caller passed m as 0.
        if (m == 0) {
            //将当前组合的副本添加到输出末尾
            output.add(output.size(), (ArrayList<?>) out.clone());
            //清除该行（本次循环所使用的断码信息）
            out.clear();
        } else {
            //i为本轮选取元素的索引
            for (int i = 0; i <= n - m; i++) {
                // i stops at n - m, so enough elements remain after index i to fill the other m -
                // 1 places. For n = 3 and m = 2, i takes the values 0 and 1. With a negative m
                // this guard skips every pass, so nothing is added.
                if (m > 0) {
                    // Each branch extends its own clone, and the recursion continues on subList(i
                    // + 1, n), so only later elements can follow. This keeps input order and
                    // produces no repeated subsets.
                    ArrayList<Object> temp = (ArrayList) out.clone();
                    temp.add(in.get(i));
                    //下一轮断位（下一层递归嵌套）
                    recurs(temp, in.subList(i + 1, n), m - 1, output);
                }
            }
        }
    }


}
