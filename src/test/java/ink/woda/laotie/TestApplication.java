package ink.woda.laotie;

/** The app as tests run it: the stand-in server is up and set before the app makes its first request. */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        Backend.start();
        super.onCreate();
    }
}
