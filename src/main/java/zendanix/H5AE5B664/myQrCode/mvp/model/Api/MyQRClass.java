package zendanix.H5AE5B664.myQrCode.mvp.model.Api;

// 接口实体类  你消息实体类建这里
public class MyQRClass {
}
