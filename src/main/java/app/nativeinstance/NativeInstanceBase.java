package app.nativeinstance;

// 이 클래스를 상속한 타입은 NativeInstanceManager에 등록되지 않는다.
public abstract class NativeInstanceBase implements NativeType {
}
