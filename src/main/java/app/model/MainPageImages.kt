package app.model

/** ShopApi main_page_images: the addresses of the home screen's images, a JSON array of strings. */
class MainPageImages : ArrayList<String>()
