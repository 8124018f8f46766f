/*
 * Copies values between two beans by reflection, pairing each getter on the source with the setter
 * of the same suffix on the target, looked up by name through findMethodByName. Only methods
 * declared on each object's own class are seen. Null values and empty collections are never
 * copied, so the target keeps its value. Reflection errors propagate to the caller.
 */
package com.pribetor.ouhe.utils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Java Bean属性拷贝(要求两个bean的属性名称一致)
 */
public class CopyPropertiesUtil {

    /**
     * java bean属性拷贝
     *
     * @param sourceObj 源对象
     * @param targetObj 目标对象
     * @throws Exception
     */
    public static void copyProperties(Object sourceObj, Object targetObj) throws Exception {
        copyPropertiesExclude(sourceObj, targetObj, null);
    }

    /**
     * java bean属性拷贝(不拷贝被排除的属性)
     *
     * @param sourceObj    源对象
     * @param targetObj    目标对象
     * @param excludePorps 被排除的属性列表
     * @throws Exception
     */
    public static void copyPropertiesExclude(Object sourceObj, Object targetObj, String[] excludePorps) throws Exception {
        List<String> excludePropList = null;
        if (excludePorps != null && excludePorps.length > 0) {
            excludePropList = Arrays.asList(excludePorps);
        }
        Method[] sourceMs = sourceObj.getClass().getDeclaredMethods();
        Method[] targetMs = targetObj.getClass().getDeclaredMethods();

        Method sm = null, tm = null;              //源方法和目标方法
        String sMethodName = "", tMethodName = ""; //方法名
        Object getValue = null;               //取值

        for (int i = 0; i < sourceMs.length; i++) {
            sm = sourceMs[i];
            sMethodName = sm.getName();
            // The filter tests contains, not startsWith, and drops every name containing getId, so
            // getIdCard is skipped too; a name like targetValue passes and maps to setgetValue,
            // which normally finds no setter.
            if (!sMethodName.contains("get") || sMethodName.contains("getId")) //只处理get方法
            {
                continue;
            }
            // Exclusions are matched against the fully lowercased suffix, so getUserName is
            // excluded only by the entry "username".
            if (excludePropList != null && excludePropList.contains(sMethodName.substring(3).toLowerCase())) {
                //过滤掉被排除的属性
                continue;
            }

            tMethodName = "set" + sMethodName.substring(3);//构造set方法名
            tm = findMethodByName(targetMs, tMethodName);
            if (tm == null) {
                continue;   //如果目标方法不存在，则不处理
            }

            // Getters are invoked with no arguments; a getter that takes parameters makes invoke
            // throw, which ends the whole copy.
            getValue = sm.invoke(sourceObj); // 调用get取值
            if (getValue == null || (getValue instanceof Collection && ((Collection) getValue).size() <= 0)) {
                //无需拷贝空值
                continue;
            }

            tm.invoke(targetObj, getValue);
        }
    }

    /**
     * java bean属性拷贝(只拷贝被关注的属性)
     *
     * @param sourceObj 源对象
     * @param targetObj 目标对象
     * @param focusProp 被关注的属性列表
     * @throws Exception
     */
    public static void copyPropertiesInclude(Object sourceObj, Object targetObj, String[] focusProp) throws Exception {
        // With a null or empty focus list nothing is copied.
        if (focusProp != null && focusProp.length > 0) {
            List<String> focusPropList = Arrays.asList(focusProp);
            Method[] sourceMs = sourceObj.getClass().getDeclaredMethods();
            Method[] targetMs = targetObj.getClass().getDeclaredMethods();

            Method sm = null, tm = null;              //源方法和目标方法
            String sMethodName = "", sPropName = "", tMethodName = ""; //方法名
            Object getValue = null;               //取值

            for (int i = 0; i < sourceMs.length; i++) {
                sm = sourceMs[i];
                sMethodName = sm.getName();
                // Unlike copyPropertiesExclude, this filter does not drop getId, so it is copied
                // when listed.
                if (!sMethodName.contains("get")) //只处理get方法
                {
                    continue;
                }
                sPropName = sMethodName.substring(3);
                // Only the first letter is lowercased, so getUserName becomes "userName" and focus
                // entries must use that camelCase form.
                sPropName = sPropName.substring(0, 1).toLowerCase() + sPropName.substring(1);
                if (!focusPropList.contains(sPropName)) {
                    //过滤掉不关注的属性
                    continue;
                }

                tMethodName = "set" + sMethodName.substring(3);//构造set方法名
                tm = findMethodByName(targetMs, tMethodName);
                if (tm == null) {
                    continue;   //如果目标方法不存在，则不处理
                }
                getValue = sm.invoke(sourceObj); // 调用get取值
                if (getValue == null || (getValue instanceof Collection && ((Collection) getValue).size() <= 0)) {
                    //无需拷贝空值
                    continue;
                }
                tm.invoke(targetObj, getValue);
            }
        }


    }

    /**
     * 根据方法名在所有方法中查找方法(最简单的实现)
     *
     * @param methods
     * @param methodName
     * @return
     */
    public static Method findMethodByName(Method[] methods, String methodName) {
        // Matches by name alone and ignores parameter types, so with overloaded setters the first
        // one in the array is returned.
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(methodName)) {
                return methods[i];
            }
        }
        return null;
    }
}
