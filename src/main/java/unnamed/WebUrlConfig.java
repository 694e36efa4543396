package unnamed;
public class WebUrlConfig {}
