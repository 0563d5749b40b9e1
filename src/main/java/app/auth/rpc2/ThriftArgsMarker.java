package app.auth.rpc2;

// Empty type used only as the constructor parameter of the createPinCode_args scheme classes.
public class ThriftArgsMarker {
}
