package app.auth.rpc2;

// Intentionally empty.
public class EmptyStub {
}
