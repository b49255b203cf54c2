/*
 * Severity of a check message, each with a German display text and an icon. It can be looked up
 * again from its display text and is serialized to JSON as its position.
 */
package de.teldenix.shared.message;

import com.fasterxml.jackson.annotation.JsonValue;

import de.teldenix.ushared.gui.icons.IconEnum;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "messageType")
@XmlEnum
public enum CheckMessageType {

    HINT("Hinweis", IconEnum.INFORMATION),
    WARNING("Warnung", IconEnum.WARNING),
    ERROR("Fehler", IconEnum.CANCEL);

    private final String displayValue;

    private final IconEnum icon;

    private static final Map<String, CheckMessageType> stringToEnum = new HashMap<String, CheckMessageType>();

    static {
        // Keys are toString results, which are the display texts, so fromString("Warnung") gives
        // WARNING while fromString("WARNING") gives null.
        for (CheckMessageType day : values())
            stringToEnum.put(day.toString(), day);
    }

    private CheckMessageType(String displayValue, IconEnum icon) {
        this.displayValue = displayValue;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return displayValue;
    }

    @Nullable
    public static CheckMessageType fromString(String s) {
        return stringToEnum.get(s);
    }

    public IconEnum getIcon() {
        return icon;
    }
    
    @JsonValue
    public int getJsonValue() {
    	// HINT is 0, WARNING 1 and ERROR 2, so reordering the constants changes the JSON.
    	return this.ordinal();
    }
}
