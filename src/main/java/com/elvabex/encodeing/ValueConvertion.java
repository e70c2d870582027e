package com.elvabex.encodeing;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValueConvertion {
    
    public static final String ENCRYPTED_TAG = "-encrypted-";

    public static String getValue(Field field, Object instance) {
        try {
            String genericType = field.getGenericType()+"";
            if (genericType.equals("int")) {
                return "" + field.getInt(instance);
            } else if (genericType.equals("class java.lang.String")) {
                return field.get(instance) + "";
            } else if (genericType.equals("boolean")) {
                return "" + field.getBoolean(instance);
            } else if (genericType.equals("long")) {
                return "" + field.getLong(instance);
            } else if (genericType.equals("double")) {
                return "" + field.getDouble(instance);
            } else if (genericType.equals("char")) {
                return "" + field.getChar(instance);
            } else if (genericType.equals("float")) {
                return "" + field.getFloat(instance);
            } else if (genericType.equals("short")) {
                return "" + field.getShort(instance);
            }
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(Encoder.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Encoder.class.getName()).log(Level.SEVERE, null, ex);
        }
        return "";
    }

    public static boolean isString(Field field, Object instance) {
        try {
            String genericType = field.getGenericType()+"";
            if (genericType.equals("class java.lang.String") || genericType.equals("char")) {
                return true;
            }
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(Encoder.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
}
