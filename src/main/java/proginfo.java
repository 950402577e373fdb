/*
 * Shows a four-period weather forecast read from XML saved in a record store, one period per
 * screen. Each of the two entry points loads its own record into four Prognoz objects, then draws
 * the selected period onto M.G and repaints M.T. The user pages with LEFT and RIGHT and leaves
 * with FIRE. The static initializer loads the background images, icons, three font slots, the
 * screen size and the weekday names, and every draw depends on them. Most scratch values are
 * static fields, so the methods overwrite one another's copies.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class proginfo {
/**
 * Scratch fields shared by decodetext and the static initializer. prognozinfo declares its own
 * local i, so decodetext's writes to the static i do not affect its loop.
 */
public static String b; public static int c,i,hi;
	public static Image fon1,fon2,fon3,fon4; public static int l,key;
	/**
	 * t is decodetext's result buffer. It is reset to a single space on each call.
	 */
	public static Image im1,im2,im3; public static int key2; public static String t = new String(); public static int sc;
	/**
	 * wi and hi hold the screen size taken once in the static initializer. we holds the weekday
	 * names, with index 0 used for the XML week value 1.
	 */
	public static RecordStore rs; public static int wi; public static String[] w; public static String[] we;
	//%XX -> буква кириллицы (XX+848), '+' -> пробел
	public static String decodetext(String s) throws Exception {
    // Scans s one character at a time. A '%' (37) takes the next two characters, passes them to
    // Lib_hexdec.hex2dec and adds 848 to the result; for example, a value of 224 becomes char
    // 1072. Each '+' (43) becomes a space (32), and every other character is copied unchanged. The
    // result always begins with the space that t is seeded with.
    l = s.length();
    i = 0;
    t = " ";
    while ((i < l))
    {
        c = S.gc(s, i);
        if ((c == 37))
        {
            b = "" + (char)S.gc(s, i + 1) + (char)S.gc(s, i + 2);
            sc = Lib_hexdec.hex2dec(b);
            t = t + (char)(sc + 848);
            i += 3;
        }
        else
        {
            if ((c == 43))
            {
                c = 32;
            }
            t = t + (char)c;
            i++;
        }
    }
    return t;
}
	/**
	 * Reads record 1 of store "meteo1" and shows its four forecast periods until FIRE is pressed.
	 * It blocks the calling thread the whole time.
	 */
	public static void prognozinfo() throws Exception {
   Prognoz[] prognoz = new Prognoz[4];
    int pi,ds,dn,count;
    int dc;
	String fname;
  String xmlText;
   // M.IC[0] is a shared counter; creating the four Prognoz objects overwrites it.
   M.IC[0]=0;
     do {
      prognoz[M.IC[0]]=new Prognoz(); M.IC[0]++;
      } while (M.IC[0]<=3);

	// This local i shadows the static one, so the call to decodetext below cannot change it.
	int i=1; fname="meteo1";
    rs = RS.j(fname);
    try {
      xmlText = Lib_rms.loadstring(rs, i); 
    } finally {
      // The store is released in finally, so it is closed even when loadstring throws.
      RS.L(rs);
    }
	Lib_memclean.clean();
	Lib_xml.parse(xmlText);
	 // The XML values are read purely by position. Period 0 starts at index 12, and each period
	 // uses 30 values, so period 1 starts at 42. A layout change in the stored XML shifts every
	 // field.
	 count=12;
	 prognoz[i-1].city=Lib_xml.getvalue(8);
	 //4 периода прогноза, по 30 значений XML на каждый
	 for (pi=0;pi<=3;pi++) {
	 			// The three values are read in order because each count++ runs left to right, so
	 			// the date is joined from indices count, count+1 and count+2.
	 			prognoz[pi].date=Lib_xml.getvalue(count++)+'.'+Lib_xml.getvalue(count++)+'.'+Lib_xml.getvalue(count++);
 				prognoz[pi].time=Lib_xml.getvalue(count++);
				prognoz[pi].week=Lib_xml.getvalue(count+2); count+=3;
				prognoz[pi].cloud=Lib_xml.getvalue(count+1); count+=2;
				prognoz[pi].prec=Lib_xml.getvalue(count); count+=2;
				prognoz[pi].sp=Lib_xml.getvalue(count); count+=2;
				// Some pairs are read in reverse order (count+1 before count). The skipped offsets
				// between fields also count toward the 30 values per period.
				prognoz[pi].press=Lib_xml.getvalue(count+1)+" - "+Lib_xml.getvalue(count); count+=3;
				prognoz[pi].temp=Lib_xml.getvalue(count+1)+"° ... "+Lib_xml.getvalue(count); count+=3;
				prognoz[pi].wind=Lib_xml.getvalue(count)+" - "+Lib_xml.getvalue(count+1); count+=2;
				prognoz[pi].dir=Lib_xml.getvalue(count); count+=2;
				prognoz[pi].wet=Lib_xml.getvalue(count+1)+" - "+Lib_xml.getvalue(count); count+=3;
				prognoz[pi].heat=Lib_xml.getvalue(count)+"° ... "+Lib_xml.getvalue(count+1); count+=4;
	 }
	Lib_xml.clean();
Lib_memclean.clean();

  // pp is the 1-based period on screen. p1 is true when the screen must be redrawn, so it is set
  // only on the first pass and after a page change.
  boolean p1=true; int pp=1; key=0;
	    do {
		if (p1==true) {	
		 ds=S.parseInt(prognoz[pp-1].time); 
		// The parsed hour picks the background and icon. Hours 4–10 use fon1, 11–16 use fon2,
		// 17–22 use fon3, and any other value uses fon4. For example, time "14" with cloud 2 and
		// precipitation 0 draws fon2 and "/d_c2_p0.png" at x = wi/2.
		if (((ds>=4) & (ds<=22))) { 
				if (((ds>=4) & (ds<=10))) {
				M.G.drawImage(fon1, 0, 0,Graphics.TOP|Graphics.LEFT);
				dc=S.parseInt(prognoz[pp-1].cloud);
				dn=S.parseInt(prognoz[pp-1].prec);
				fname="d_c"; String fname1="_p";
				fname=new String(fname+dc+fname1+dn+".png");
				M.G.drawImage(Image.createImage(String.valueOf('/')+fname), wi/2-44, 20, Graphics.TOP|Graphics.LEFT);
				}
				if (((ds>=11) & (ds<=16))) {
				M.G.drawImage(fon2, 0, 0,Graphics.TOP|Graphics.LEFT);
				dc=S.parseInt(prognoz[pp-1].cloud);
				dn=S.parseInt(prognoz[pp-1].prec);
				fname="d_c"; String fname1="_p";
				fname=new String(fname+dc+fname1+dn+".png");
				M.G.drawImage(Image.createImage(String.valueOf('/')+fname), wi/2, 20, Graphics.TOP|Graphics.LEFT);
				}
				if (((ds>=17) & (ds<=22))) {
				M.G.drawImage(fon3, 0, 0,Graphics.TOP|Graphics.LEFT);
				dc=S.parseInt(prognoz[pp-1].cloud);
				dn=S.parseInt(prognoz[pp-1].prec);
				fname="n_c"; String fname1="_p";
				fname=new String(fname+dc+fname1+dn+".png");
				M.G.drawImage(Image.createImage(String.valueOf('/')+fname), wi-44, 20, Graphics.TOP|Graphics.LEFT);
				}
			} else {
			// Hours outside 4–22 use the "n_c" icon set, drawn at the left edge.
			M.G.drawImage(fon4, 0, 0,Graphics.TOP|Graphics.LEFT);
			dc=S.parseInt(prognoz[pp-1].cloud);
			dn=S.parseInt(prognoz[pp-1].prec);
			fname="n_c"; String fname1="_p";
			fname=new String(fname+dc+fname1+dn+".png");
			M.G.drawImage(Image.createImage(String.valueOf('/')+fname), 0, 20, Graphics.TOP|Graphics.LEFT);
			}
			//ветер
			Lib_font32.font(0); Lib_font32.drawstring("Ветер: ", wi-40, hi/2-15);
			Lib_font32.drawstring("м / с", wi-Lib_font32.textwidth("м / с")-8, hi/2+53);
			String str=new String(prognoz[pp-1].wind);
			Lib_font32.font(2); Lib_font32.drawstring(str, wi-Lib_font32.textwidth(str)-5, hi/2+40);
			M.G.drawImage(im3, wi-36, hi/2-2, Graphics.TOP|Graphics.LEFT);
			// The wind direction text is used directly as an image resource name.
			M.G.drawImage(Image.createImage("/"+prognoz[pp-1].dir+".png"), wi-33, hi/2-2, Graphics.TOP|Graphics.LEFT);
			
			//Влага
            Lib_font32.font(0); Lib_font32.drawstring("Влажность: ", wi/2-7, hi-42);
            M.G.drawImage(im2, wi-35, hi-47, Graphics.TOP|Graphics.LEFT);
			Lib_font32.font(2); Lib_font32.drawstring(prognoz[pp-1].wet, wi/2, hi-24);
		    //давление
			Lib_font32.font(0);
			String str2=new String("Давление:");
			Lib_font32.drawstring(str2, wi/4-Lib_font32.textwidth(str2)/2, hi-62);
			str2=new String("мм рт.ст.");
			Lib_font32.drawstring(str2, wi/4-Lib_font32.textwidth(str2)/2, hi-12);
			M.G.drawImage(im1,27, hi-50, Graphics.TOP|Graphics.LEFT);
			Lib_font32.font(2);
			String str3=new String(prognoz[pp-1].press);
			Lib_font32.drawstring(str3, wi/4-Lib_font32.textwidth(str3)/2, hi-23);
			//температура
			Lib_font32.font(0);
			String str1=new String("Температура:");
			Lib_font32.drawstring(str1, wi/4-Lib_font32.textwidth(str1)/2, hi/2-5);
			Lib_font32.font(2); Lib_font32.drawstring(prognoz[pp-1].temp+"° C", 3, hi/2+7);
			Lib_font32.font(0);
			str1=new String("Комфорт:");
			Lib_font32.drawstring(str1, wi/4-Lib_font32.textwidth(str1)/2, hi/2+23);
			Lib_font32.font(2); Lib_font32.drawstring(prognoz[pp-1].heat+"° C", 3, hi/2+35);
			Lib_font32.font(2); 
            // The week value must be 1–7, because it is turned into a 0-based index into we.
            str2=new String(we[S.parseInt(prognoz[pp-1].week)-1]);
			Lib_font32.drawstring(str2, wi/2-Lib_font32.textwidth(str2)/2, 75);
			Lib_font32.font(2);
			str2=new String(prognoz[pp-1].date);
			Lib_font32.drawstring(str2, wi/2-Lib_font32.textwidth(str2)/2, 90);
			Lib_font32.font(2);
            // The city is always taken from period 0, the only entry that receives one. It is
            // percent-decoded here.
            str3=decodetext(prognoz[0].city);
            Lib_font32.drawstring(str3, wi/2-Lib_font32.textwidth(str3)/2, 60);
    	    // repaint followed by serviceRepaints pushes the frame to the display before the
    	    // pause.
    	    M.T.repaint();
        	M.T.serviceRepaints();
			Thread.sleep(500); 
			p1=false;
			}
			// Polls every 20 ms until M.KP is nonzero.
			do {
				Thread.sleep(20);
			} while (M.KP==0);
			// M.KC is cleared after it is read, so a key code is handled once. When it is 0, key
			// stays 0 and nothing changes.
			key2=M.KC; M.KC=0;
			if (key2!=0) { key=M.T.getGameAction(key2); } else { key=0; }
			Thread.sleep(30);
			// pp is clamped to 1–4. A press past either end sets no redraw flag, so the screen
			// stays as it is.
			if (((key==Canvas.RIGHT) & (pp<4))) {
			pp++; p1=true; Thread.sleep(100);
			}
			if (((key==Canvas.LEFT) & (pp>1))) {
			pp--; p1=true; Thread.sleep(100);
			}
			if (key==Canvas.FIRE) { p1=false; return;}
		  Thread.sleep(30);
       } while (true);
	}
	/**
	 * Does the same as prognozinfo for store "meteo2", using a different XML layout. It has no
	 * wind-speed-only field, and it shows the city without decoding it.
	 */
	public static void prognozinfo1() throws Exception {
   Prognoz[] prognoz = new Prognoz[4];
    int ds,dn,count;
    int dc;
	String fname;
  String xmlText;
   M.IC[0]=0;
     do {
      prognoz[M.IC[0]]=new Prognoz(); M.IC[0]++;
      } while (M.IC[0]<=3);

	// Here i is the static field. It serves as the record id and as the city slot before the loop
	// below reuses it.
	i=1; fname="meteo2";
    rs = RS.j(fname);
    try {
      xmlText = Lib_rms.loadstring(rs, i); 
    } finally {
      RS.L(rs);
    }
	Lib_memclean.clean();
	Lib_xml.parse(xmlText);
	 // Period 0 starts at index 16 and each period uses 38 values, so period 1 starts at 54. The
	 // city comes from index 11.
	 count=16;
	 prognoz[i-1].city=Lib_xml.getvalue(11);
	 //4 периода прогноза, по 38 значений XML на каждый
	 for (i=0;i<=3;i++) {
	 			prognoz[i].date=Lib_xml.getvalue(count++)+'.'+Lib_xml.getvalue(count++)+'.'+Lib_xml.getvalue(count++);
 				prognoz[i].time=Lib_xml.getvalue(count++);
				prognoz[i].week=Lib_xml.getvalue(count+2); count+=3;
				// The gaps between offsets differ from prognozinfo's layout, so the two parsers
				// cannot share index arithmetic.
				prognoz[i].cloud=Lib_xml.getvalue(count+2); count+=3;
				prognoz[i].prec=Lib_xml.getvalue(count); count+=5;
				prognoz[i].press=Lib_xml.getvalue(count+1)+" - "+Lib_xml.getvalue(count); count+=4;
				prognoz[i].temp=Lib_xml.getvalue(count+1)+"° ... "+Lib_xml.getvalue(count); count+=4;
				prognoz[i].wind=Lib_xml.getvalue(count)+" - "+Lib_xml.getvalue(count+1); count+=2;
				prognoz[i].dir=Lib_xml.getvalue(count); count+=3;
				prognoz[i].wet=Lib_xml.getvalue(count+1)+" - "+Lib_xml.getvalue(count); count+=4;
				prognoz[i].heat=Lib_xml.getvalue(count+1)+"° ... "+Lib_xml.getvalue(count); count+=6;
	 }
	Lib_xml.clean();
Lib_memclean.clean();

  boolean p1=true; int pp=1; key=0;
	    do {
		if (p1==true) {	
		 ds=S.parseInt(prognoz[pp-1].time); 
		if (((ds>=4) & (ds<=22))) { 
				if (((ds>=4) & (ds<=10))) {
				M.G.drawImage(fon1, 0, 0,Graphics.TOP|Graphics.LEFT);
				dc=S.parseInt(prognoz[pp-1].cloud);
				dn=S.parseInt(prognoz[pp-1].prec);
				fname="d_c"; String fname1="_p";
				fname=new String(fname+dc+fname1+dn+".png");
				M.G.drawImage(Image.createImage(String.valueOf('/')+fname), wi/2-44, 20, Graphics.TOP|Graphics.LEFT);
				}
				if (((ds>=11) & (ds<=16))) {
				M.G.drawImage(fon2, 0, 0,Graphics.TOP|Graphics.LEFT);
				dc=S.parseInt(prognoz[pp-1].cloud);
				dn=S.parseInt(prognoz[pp-1].prec);
				fname="d_c"; String fname1="_p";
				fname=new String(fname+dc+fname1+dn+".png");
				M.G.drawImage(Image.createImage(String.valueOf('/')+fname), wi/2, 20, Graphics.TOP|Graphics.LEFT);
				}
				if (((ds>=17) & (ds<=22))) {
				M.G.drawImage(fon3, 0, 0,Graphics.TOP|Graphics.LEFT);
				dc=S.parseInt(prognoz[pp-1].cloud);
				dn=S.parseInt(prognoz[pp-1].prec);
				fname="n_c"; String fname1="_p";
				fname=new String(fname+dc+fname1+dn+".png");
				M.G.drawImage(Image.createImage(String.valueOf('/')+fname), wi-44, 20, Graphics.TOP|Graphics.LEFT);
				}
			} else {
			M.G.drawImage(fon4, 0, 0,Graphics.TOP|Graphics.LEFT);
			dc=S.parseInt(prognoz[pp-1].cloud);
			dn=S.parseInt(prognoz[pp-1].prec);
			fname="n_c"; String fname1="_p";
			fname=new String(fname+dc+fname1+dn+".png");
			M.G.drawImage(Image.createImage(String.valueOf('/')+fname), 0, 20, Graphics.TOP|Graphics.LEFT);
			}
			//ветер
			Lib_font32.font(0); Lib_font32.drawstring("Ветер: ", wi-40, hi/2-15);
			Lib_font32.drawstring("м / с", wi-Lib_font32.textwidth("м / с")-8, hi/2+53);
			String str=new String(prognoz[pp-1].wind);
			Lib_font32.font(2); Lib_font32.drawstring(str, wi-Lib_font32.textwidth(str)-5, hi/2+40);
			M.G.drawImage(im3, wi-36, hi/2-2, Graphics.TOP|Graphics.LEFT);
			M.G.drawImage(Image.createImage("/"+prognoz[pp-1].dir+".png"), wi-33, hi/2-2, Graphics.TOP|Graphics.LEFT);
			
			//Влага
            Lib_font32.font(0); Lib_font32.drawstring("Влажность: ", wi/2-7, hi-42);
            M.G.drawImage(im2, wi-35, hi-47, Graphics.TOP|Graphics.LEFT);
			Lib_font32.font(2); Lib_font32.drawstring(prognoz[pp-1].wet, wi/2, hi-24);
		    //давление
			Lib_font32.font(0);
			String str2=new String("Давление:");
			Lib_font32.drawstring(str2, wi/4-Lib_font32.textwidth(str2)/2, hi-62);
			str2=new String("мм рт.ст.");
			Lib_font32.drawstring(str2, wi/4-Lib_font32.textwidth(str2)/2, hi-12);
			M.G.drawImage(im1,27, hi-50, Graphics.TOP|Graphics.LEFT);
			Lib_font32.font(2);
			String str3=new String(prognoz[pp-1].press);
			Lib_font32.drawstring(str3, wi/4-Lib_font32.textwidth(str3)/2, hi-23);
			//температура
			Lib_font32.font(0);
			String str1=new String("Температура:");
			Lib_font32.drawstring(str1, wi/4-Lib_font32.textwidth(str1)/2, hi/2-5);
			Lib_font32.font(2); Lib_font32.drawstring(prognoz[pp-1].temp+"° C", 3, hi/2+7);
			Lib_font32.font(0);
			str1=new String("Комфорт:");
			Lib_font32.drawstring(str1, wi/4-Lib_font32.textwidth(str1)/2, hi/2+23);
			Lib_font32.font(2); Lib_font32.drawstring(prognoz[pp-1].heat+"° C", 3, hi/2+35);
			Lib_font32.font(2); 
            str2=new String(we[S.parseInt(prognoz[pp-1].week)-1]);
			Lib_font32.drawstring(str2, wi/2-Lib_font32.textwidth(str2)/2, 75);
			Lib_font32.font(2);
			str2=new String(prognoz[pp-1].date);
			Lib_font32.drawstring(str2, wi/2-Lib_font32.textwidth(str2)/2, 90);
			Lib_font32.font(2);
            // The city text is copied as stored, without percent-decoding.
            str3=new String(prognoz[0].city);
            Lib_font32.drawstring(str3, wi/2-Lib_font32.textwidth(str3)/2, 60);
    	    M.T.repaint();
        	M.T.serviceRepaints();
			Thread.sleep(500); 
			p1=false;
			}
			do {
				Thread.sleep(20);
			} while (M.KP==0);
			key2=M.KC; M.KC=0;
			if (key2!=0) { key=M.T.getGameAction(key2); } else { key=0; }
			Thread.sleep(30);
			if (((key==Canvas.RIGHT) & (pp<4))) {
			pp++; p1=true; Thread.sleep(100);
			}
			if (((key==Canvas.LEFT) & (pp>1))) {
			pp--; p1=true; Thread.sleep(100);
			}
			if (key==Canvas.FIRE) { p1=false; return;}
		  Thread.sleep(30);
       } while (true);
	}

	static {
		 // This block runs before the first use of the class, so the images, fonts and screen size
		 // are ready before either forecast method draws.
		 b = new String();
		 i=0; sc=0; c=0; 
		 l=0; key=0; key2=0;
		 wi=0; hi=0; w=new String[8];
		// M.IC[0] is also used as a loop counter here.
		M.IC[0]=0;
		do {
		 w[M.IC[0]]=new String(); M.IC[0]++;
		} while (M.IC[0]<=7);
	we=new String[7]; M.IC[0]=0;
	do {
	we[M.IC[0]]=new String(); M.IC[0]++;
	} while (M.IC[0]<=6);
// 1×1 placeholder images are set first and replaced below by the resources.
fon1=Image.createImage(1,1); fon2=Image.createImage(1,1); fon3=Image.createImage(1,1); fon4=Image.createImage(1,1);
			im1=Image.createImage(1,1); im2=Image.createImage(1,1); im3=Image.createImage(1,1);
	
// The weekday names run from Sunday to Saturday, matching week values 1–7.
we[1-1]="ВоскресеньЕ"; we[2-1]="ПонедельниК"; we[3-1]="ВторниК"; we[4-1]="СредА";
we[5-1]="ЧетверГ"; we[6-1]="ПятницА"; we[7-1]="СубботА";
	try {
fon1=Image.createImage("/morning.png");
fon2=Image.createImage("/day.png"); fon3=Image.createImage("/evening.png");
fon4=Image.createImage("/night.png"); im1=Image.createImage("/bar.png");
im2=Image.createImage("/slogo.png");
im3=Image.createImage("/web.png");
 // Three font slots are prepared: slot 0 serves labels and slot 2 serves values. Each font(n) call
 // selects the slot that the next loadfont fills.
 Lib_font32.init(3);
        Lib_font32.font(0);
        Lib_font32.loadfont("Verdana_8");
        Lib_font32.font(1);
        Lib_font32.loadfont("Verdana_8b");
        Lib_font32.font(2);
        Lib_font32.loadfont("CNB_12");
			 // The screen size is read once. All drawing coordinates are computed from wi and hi.
			 wi=M.I.getWidth(); hi=M.I.getHeight();
	} catch (RuntimeException e) {
		throw e;
	} catch (Exception e) {
		throw new RuntimeException(e.toString());
	}
	}
	}
