/*
 * Helpers for building log and toString text and for ending Thrift struct writes. Text is built in
 * three steps: a newBuilder overload starts a StringBuilder, appendField adds each value with a
 * separator and the next field's label, and finish adds the last value and the closing text and
 * returns the string. The Thrift helpers write only the closing marks, so the caller must already
 * have begun the struct and its last field. Most public methods forward to one of these under
 * another name.
 */
package app.util;

import android.util.Log;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * Small shared steps of the generated toString() and write() code and of log messages: a builder
 * started from one or two pieces, "value, separator, next label" appends, "value and closing
 * text" finishes, the last field of a struct written with its closing marks, and the metadata map
 * of a struct with no fields.
 */
public class LogBuilder {

	/* ---- builders started from one piece ---- */

	public static StringBuilder newBuilder(String first) {
		// Starts a builder holding first; the other one-piece names forward here, apart from
		// newStringBuffer.
		return new StringBuilder(first);
	}

	public static StringBuilder newBuilderWith(String first) {
		return newBuilder(first);
	}

	public static StringBuilder newStringBuilder(String first) {
		return newBuilder(first);
	}

	public static StringBuilder StringBuilders(String first) {
		return newBuilder(first);
	}

	public static StringBuilder builder(String first) {
		return newBuilder(first);
	}

	public static StringBuilder builderOf(String first) {
		return newBuilder(first);
	}

	public static StringBuilder obtain(String first) {
		return newBuilder(first);
	}

	public static StringBuilder startWith(String first) {
		return newBuilder(first);
	}

	public static StringBuilder concat(String first) {
		return newBuilder(first);
	}

	/**
	 * This one returns a StringBuffer, whose methods are synchronized. It cannot be passed to the
	 * appendField and finish overloads, which take a StringBuilder.
	 */
	public static StringBuffer newStringBuffer(String first) {
		return new StringBuffer(first);
	}

	/* ---- builders started from two pieces, as in "Struct(" + "firstField:" ---- */

	public static StringBuilder newBuilder(String first, String second) {
		// Example: newBuilder("Foo(", "a:") gives "Foo(a:". A null piece is appended as the text
		// "null", by the rules of StringBuilder.append.
		return new StringBuilder().append(first).append(second);
	}

	public static StringBuilder start(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder startBuilder(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder startToString(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder begin(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder beginStruct(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder builderOf(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder of(String first, String second) {
		return newBuilder(first, second);
	}

	/**
	 * concat is overloaded on its argument types. Two Strings give this StringBuilder, while
	 * concat(String, long) below gives a finished String, and an int second argument also widens
	 * into that long overload.
	 */
	public static StringBuilder concat(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder concatBuilder(String first, String second) {
		return newBuilder(first, second);
	}

	public static StringBuilder concatPair(String first, String second) {
		return newBuilder(first, second);
	}

	/* ---- whole messages: text followed by a value ---- */

	public static String concat(String text, long value) {
		// These return a String at once, with no builder: concat("count=", 3) gives "count=3" and
		// withFlag("on=", true) gives "on=true".
		return text + value;
	}

	public static String concatWith(String text, Object value) {
		return text + value;
	}

	public static String concatValue(String text, int value) {
		return text + value;
	}

	public static String withNumber(String text, int value) {
		return text + value;
	}

	public static String withValue(String text, int value) {
		return text + value;
	}

	public static String withFlag(String text, boolean value) {
		return text + value;
	}

	public static String joinNumber(String text, int value, String tail) {
		// Example: joinNumber("size ", 4, " items") gives "size 4 items".
		return text + value + tail;
	}

	/* ---- value, separator, next label ---- */

	public static void appendField(StringBuilder sb, Object value, String separator, String label) {
		// Adds the current field's value, then the separator and the label of the next field, so
		// each call leaves the builder ready for the next value. Example: on "Foo(a:" with 5, ", "
		// and "b:" it leaves "Foo(a:5, b:". The overloads differ only in the value type, which
		// picks StringBuilder.append's matching overload; a null Object is appended as "null".
		sb.append(value).append(separator).append(label);
	}

	public static void appendField(StringBuilder sb, long value, String separator, String label) {
		sb.append(value).append(separator).append(label);
	}

	public static void appendField(StringBuilder sb, int value, String separator, String label) {
		sb.append(value).append(separator).append(label);
	}

	public static void appendField(StringBuilder sb, boolean value, String separator, String label) {
		sb.append(value).append(separator).append(label);
	}

	/**
	 * This method and the rest of this group forward to appendField with the same arguments; only
	 * the name and the declared value type differ.
	 */
	public static void append(StringBuilder sb, Object value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void append(StringBuilder sb, long value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void append(StringBuilder sb, int value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendAll(StringBuilder sb, Object value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendAll(StringBuilder sb, long value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendAll(StringBuilder sb, int value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendAll(StringBuilder sb, boolean value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendInt(StringBuilder sb, int value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendIntField(StringBuilder sb, int value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	/**
	 * This overload takes a long and reaches appendField's long overload, so the value is not
	 * narrowed to int.
	 */
	public static void appendIntField(StringBuilder sb, long value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendIntAndText(StringBuilder sb, int value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendLong(StringBuilder sb, long value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendBoolean(StringBuilder sb, boolean value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void appendBoolField(StringBuilder sb, boolean value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	/**
	 * B takes an int and C a long; both leave the builder exactly as appendField does.
	 */
	public static void B(StringBuilder sb, int value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	public static void C(StringBuilder sb, long value, String separator, String label) {
		appendField(sb, value, separator, label);
	}

	/* ---- value and closing text, giving the finished string ---- */

	public static String finish(StringBuilder sb, Object value, String tail) {
		// Adds the last value and the closing text and returns the whole text; sb keeps that text
		// as well. Example: on "Foo(a:5, b:" with 7 and ")" it returns "Foo(a:5, b:7)".
		return sb.append(value).append(tail).toString();
	}

	public static String finish(StringBuilder sb, long value, String tail) {
		return sb.append(value).append(tail).toString();
	}

	public static String finish(StringBuilder sb, int value, String tail) {
		return sb.append(value).append(tail).toString();
	}

	public static String finish(StringBuilder sb, boolean value, String tail) {
		return sb.append(value).append(tail).toString();
	}

	/**
	 * Every method from here down to end forwards to finish with the same arguments.
	 */
	public static String appendAndBuild(StringBuilder sb, Object value, String tail) {
		return finish(sb, value, tail);
	}

	public static String appendAndBuild(StringBuilder sb, long value, String tail) {
		return finish(sb, value, tail);
	}

	public static String appendAndBuild(StringBuilder sb, int value, String tail) {
		return finish(sb, value, tail);
	}

	public static String appendAndBuild(StringBuilder sb, boolean value, String tail) {
		return finish(sb, value, tail);
	}

	public static String appendBooleanAndBuild(StringBuilder sb, boolean value, String tail) {
		return finish(sb, value, tail);
	}

	/**
	 * This three-argument concat returns a String, unlike the two-argument concat, which returns a
	 * StringBuilder; likewise appendInt here returns a String, while the four-argument appendInt
	 * returns nothing.
	 */
	public static String concat(StringBuilder sb, int value, String tail) {
		return finish(sb, value, tail);
	}

	public static String appendInt(StringBuilder sb, int value, String tail) {
		return finish(sb, value, tail);
	}

	public static String appendIntAndClose(StringBuilder sb, int value, String tail) {
		return finish(sb, value, tail);
	}

	public static String appendIntEnd(StringBuilder sb, int value, String tail) {
		return finish(sb, value, tail);
	}

	public static String finishInt(StringBuilder sb, int value, String tail) {
		return finish(sb, value, tail);
	}

	/**
	 * The long overload reaches finish's long overload, so the value is not narrowed to int.
	 */
	public static String finishInt(StringBuilder sb, long value, String tail) {
		return finish(sb, value, tail);
	}

	public static String finishWithInt(StringBuilder sb, int value, String tail) {
		return finish(sb, value, tail);
	}

	public static String finishString(StringBuilder sb, Object value, String tail) {
		return finish(sb, value, tail);
	}

	public static String end(StringBuilder sb, Object value, String tail) {
		return finish(sb, value, tail);
	}

	/**
	 * Appends value to the part in progress, moves that part into out and starts the next part
	 * with next.
	 */
	public static StringBuilder appendAndFlush(StringBuilder part, Object value, StringBuilder out, String next) {
		// part is appended to in place, so afterwards it still holds its text plus value; out gets
		// a copy of that text, and the returned builder holds only next. Example: part "a:", value
		// 1, empty out and next "b:" leave out as "a:1" and return "b:".
		out.append(part.append(value).toString());
		return new StringBuilder(next);
	}

	/** Logs an error: the message in progress followed by the exception's own message. */
	public static void logException(Throwable e, StringBuilder message, String tag) {
		// message is changed in place and keeps the exception text after the call; a null
		// getMessage() is appended as "null".
		Log.e(tag, message.append(e.getMessage()).toString());
	}

	/* ---- the last field of a struct: its value, then the field end, stop and struct end ---- */

	public static void writeFinalI32(TProtocol prot, int value) throws TException {
		// The struct and this last field must already have been begun on prot. An exception from
		// prot stops the sequence at that step and leaves the struct unclosed.
		prot.writeI32(value);
		endLastField(prot);
	}

	/**
	 * Each method from here down to G forwards to writeFinalI32 unchanged.
	 */
	public static void writeFinalI32Field(TProtocol prot, int value) throws TException {
		writeFinalI32(prot, value);
	}

	public static void writeI32AndClose(TProtocol prot, int value) throws TException {
		writeFinalI32(prot, value);
	}

	public static void writeI32AndEnd(TProtocol prot, int value) throws TException {
		writeFinalI32(prot, value);
	}

	public static void writeI32Value(TProtocol prot, int value) throws TException {
		writeFinalI32(prot, value);
	}

	public static void writeIntAndFinish(TProtocol prot, int value) throws TException {
		writeFinalI32(prot, value);
	}

	public static void finishWithI32(TProtocol prot, int value) throws TException {
		writeFinalI32(prot, value);
	}

	public static void G(TProtocol prot, int value) throws TException {
		writeFinalI32(prot, value);
	}

	public static void writeLastI64(TProtocol prot, long value) throws TException {
		// Same closing sequence as writeFinalI32, for a 64-bit value; the three methods after it
		// forward here.
		prot.writeI64(value);
		endLastField(prot);
	}

	public static void writeI64Field(TProtocol prot, long value) throws TException {
		writeLastI64(prot, value);
	}

	public static void writeI64AndEndStruct(TProtocol prot, long value) throws TException {
		writeLastI64(prot, value);
	}

	public static void writeLong(TProtocol prot, long value) throws TException {
		writeLastI64(prot, value);
	}

	/**
	 * The order matters: the field end closes the last field, the stop mark tells a reader that no
	 * fields follow, and the struct end closes the struct the caller began.
	 */
	private static void endLastField(TProtocol prot) throws TException {
		prot.writeFieldEnd();
		prot.writeFieldStop();
		prot.writeStructEnd();
	}

	/** Writes a struct that has no fields. */
	public static void writeEmptyStruct(TProtocol prot, TStruct desc) throws TException {
		// Unlike the writeFinal methods, this begins the struct itself; the stop mark right after
		// the begin is what makes it a struct with no fields.
		prot.writeStructBegin(desc);
		prot.writeFieldStop();
		prot.writeStructEnd();
	}

	/* ---- metadata map of a struct whose field enum has no constants ---- */

	public static <K extends Enum<K>, V> Map<K, V> newEnumMap(Class<K> fields) {
		// The EnumMap starts empty and the unmodifiable view throws UnsupportedOperationException
		// on any put, so the map stays empty. A null fields class makes the EnumMap constructor
		// throw.
		return Collections.unmodifiableMap(new EnumMap<K, V>(fields));
	}

	/**
	 * Each method below forwards to newEnumMap, so a new map is built on every call.
	 */
	public static <K extends Enum<K>, V> Map<K, V> unmodifiableEnumMap(Class<K> fields) {
		return newEnumMap(fields);
	}

	public static <K extends Enum<K>, V> Map<K, V> newMetaDataMap(Class<K> fields) {
		return newEnumMap(fields);
	}

	public static <K extends Enum<K>, V> Map<K, V> buildMetaDataMap(Class<K> fields) {
		return newEnumMap(fields);
	}

	public static <K extends Enum<K>, V> Map<K, V> createMetaDataMap(Class<K> fields) {
		return newEnumMap(fields);
	}

	public static <K extends Enum<K>, V> Map<K, V> emptyMetaDataMap(Class<K> fields) {
		return newEnumMap(fields);
	}

	public static <K extends Enum<K>, V> Map<K, V> metaDataMapOf(Class<K> fields) {
		return newEnumMap(fields);
	}
}
