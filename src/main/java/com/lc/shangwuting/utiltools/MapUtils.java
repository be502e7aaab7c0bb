/*
 * Builds a HashMap from alternating arguments, where each even index is a value and the odd index
 * after it is its key, so getMap("v", "k") gives {k=v}.
 */
package com.lc.shangwuting.utiltools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 简单动态地创建一个map对象
 */
public class MapUtils {
    public static Map<String, Object> getMap(String... strings) {
        Map<String, Object> map = new HashMap<>();
        List<String> lists = new ArrayList<>();
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (i % 2 == 0) {
                objects.add(strings[i]);
            } else {
                lists.add(strings[i]);
            }
        }
        // Pairs follow the count of keys, so an odd-length call drops its last value, and a
        // repeated key keeps the later value.
        for (int i = 0; i < lists.size(); i++) {
            map.put(lists.get(i), objects.get(i));
        }

        return map;
    }
}
