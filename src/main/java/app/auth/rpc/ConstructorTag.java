package app.auth.rpc;

/** Marker type taken by the nested scheme constructors. */
public class ConstructorTag {

}
