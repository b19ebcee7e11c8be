import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//the class provides necessary functions and attributes to scroll text on the screen
public final class TextScroller {

    private int textX, textY;//position of scrolling text on the screen
    private int textWidth, textHeight;//width and height of area for text
    private int fontSize;//size of text
    private int fontStyle;//style of text
    private int fontFace;//font of text
    private int lineHeight;//height of line with text
    private int scrollOffset;//current vertical offset of the text

    private int scrollStep;//change in scrolling text

    private int contentHeight;//the height of the area on which the text is located

    private Vector lines;//array of scrolling text lines

    private Graphics graphics;//area for painting
    //clip area to restore after painting
    private int savedClipX;
    private int savedClipY;
    private int savedClipWidth;
    private int savedClipHeight;

    //Scroll text from bottom to top
    public final void scrollUp(){
        // Scrolling only happens when the text is taller than its area.
        if (contentHeight > textHeight){
            scrollOffset -= scrollStep;

            if (textHeight - scrollOffset > contentHeight){
                // For example, with contentHeight 300 and textHeight 247 the offset stops at -53,
                // so the last line sits at the bottom of the area.
                scrollOffset = textHeight - contentHeight;//clamp at end of text
            }
        }
    }

    //Scroll text from top to bottom
    public final void scrollDown(){
        if (contentHeight > textHeight){
            scrollOffset += scrollStep;

            if (scrollOffset > 0){
                scrollOffset = 0;//clamp at top of text
            }
        }
    }

    public final void pageUp(){
        if (contentHeight > textHeight){
            scrollOffset += textHeight;//moving text on page up
            
            if (scrollOffset > 0){
                scrollOffset = 0;//clamp at top of text
            }
        }
    }

    public final void pageDown(){
        if (contentHeight > textHeight) {
			scrollOffset -= textHeight;//moving text on page down
			if (textHeight - scrollOffset > contentHeight) {
				scrollOffset = textHeight - contentHeight;//set minimal value of scrolling text
			}
		}
    }

    //Prepare scrolling of text
    public final void layoutText(int aFontSize, int aFontStyle, int aFontFace, int aScrollStep, int aTextHeight, int aTextWidth, int aTextX, int aTextY, Graphics aGraphics, String aText) {
		// Stays true until no further space is found, so the last word is handled in the final
		// pass.
		boolean eof = true;//true while more text remains
		int lineStartPos = 0;//caret position (in text) at beginning of line
		int wordStartPos = 0;//caret position (in text) for starting scanning for next space
		int caretPos = 0;//caret position (in  text)
		int wordSize = 0;//size of word in pixels
		int lineSize = 0;//size of all words on the current line
		int textSize;//size of the text
		int idx = 0;
		int graphicsCaretPos = 0;

		//text area and scrolling step given by the caller
		textX = aTextX;
		textY = aTextY;
		textWidth = aTextWidth;
        textHeight = aTextHeight;

        scrollStep = aScrollStep;

        fontSize = aFontSize;
        fontStyle = aFontStyle;
        fontFace = aFontFace;
      
        graphics = aGraphics;

		//save the current clip area
		savedClipX = graphics.getClipX();
		savedClipY = graphics.getClipY();
		savedClipWidth = graphics.getClipWidth();
		savedClipHeight = graphics.getClipHeight();

		//prepare screen for drawing
        graphics.setFont(Font.getFont(fontFace, fontStyle, fontSize));
        
		lines = null;//clear all scrolled text
		lines = new Vector(1);
		textSize = aText.length();
		// Line height comes from the font just set on graphics, so the font must be set before
		// this line.
		lineHeight = graphics.getFont().getHeight();
		// scrollOffset is zero at the top and negative when scrolled; it stays between textHeight
		// - contentHeight and 0.
		scrollOffset = 0;
		// prepare by building lines of the text
		while (eof) {
			//search next space
			if ((caretPos = aText.indexOf(" ", wordStartPos + 1)) <= wordStartPos) {
                                //no more space
				caretPos = textSize; //end of text
				eof = false;
			}
			//take next word (and eventual spaces) including the first space
			wordSize = graphics.getFont().stringWidth(aText.substring(wordStartPos, caretPos));
            
			// The line must be strictly narrower than textWidth; an exact fit starts a new line.
			if ((lineSize + wordSize) < textWidth) {
				//word fit in line
				lineSize += wordSize;//add word size to the line size  
				wordStartPos = caretPos;//store caret for next search
			} else {
                
				// A word that does not fit even on an empty line starts no new line.
				if (lineSize > 0) {
				//Save current line
				lines.addElement(aText.substring(lineStartPos, wordStartPos));

				// The +1 drops the separating space from the start of the next line.
				lineStartPos = wordStartPos + 1;//point at beginning of next line in text
				}
				lineSize = wordSize;//set size of line is equal to size of current word

				//Verify if word is larger than page
				if (wordSize > textWidth) {

					graphicsCaretPos = wordStartPos;

					//Cut word if it is too long
					while (lineSize > textWidth) {

						//Find how much character can fit in one line
						idx = 0;
						// Grow the piece one character at a time until it reaches textWidth, then
						// step back one character so it fits.
						while (idx < textWidth) {
							graphicsCaretPos ++;
							//size of substring
							idx = graphics.getFont().stringWidth(aText.substring(lineStartPos, graphicsCaretPos));
						}
						graphicsCaretPos--;
						//Size of cut-ted substring
						idx = graphics.getFont().stringWidth(aText.substring(lineStartPos, graphicsCaretPos));

						//Add line to the vector
						lines.addElement(aText.substring(lineStartPos, graphicsCaretPos));

						//Adjust line size and caret position for words
						lineSize -= idx;
						wordStartPos = graphicsCaretPos;
						lineStartPos = graphicsCaretPos;
					}
					// continue skips updating wordStartPos, so the rest of the cut word is
					// measured again together with the next word.
					lineSize = 0;
					continue;
				}
				wordStartPos = caretPos;//store caret for next search
			}
		}

		//Don't forget about the last line
		lines.addElement(aText.substring(lineStartPos, textSize));


        //Calculate how much height (in pixels) is required by all scrolled lines
		contentHeight = lines.size() * lineHeight;
    }
    
	/**
	 * Requires layoutText to have run first, because it sets the lines and the saved clip. Draws
	 * on the Graphics of the paint that calls it.
	 */
	public final void paint(Graphics aGraphics) {
        graphics = aGraphics;
        //Limit clipping area
        graphics.setClip(textX, textY, textWidth, textHeight);
        //Set scroll offset
        int drawPos = scrollOffset;

		//set font
		graphics.setFont(Font.getFont(fontFace, fontStyle, fontSize));
		
		for (int idx = 0; idx < lines.size(); idx++) {
			// Lines lying completely above the area are skipped.
			if ((drawPos + lineHeight) > 0) {
				graphics.drawString(lines.elementAt(idx).toString(), textX + 1, textY + drawPos, Graphics.TOP | Graphics.LEFT);
			}
			drawPos += lineHeight;
			//terminate loop when no one can see anything anymore
			if (drawPos > textHeight) {
				break;
			}
		}
        //Return the original clip area
        graphics.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
	}
}
