#!/usr/bin/perl
# Rewrites aapt2-only syntax in res/ folders (copies: AARs' and the app's) so that
# Debian's aapt (v1) accepts them.   usage: aar-res-fixup.pl IDS_XML RES_DIR...
#  - <id name="x"/>                   -> <item type="id" name="x"/>
#  - in a <declare-styleable>: a repeated <attr name="x"/> is kept once, and
#    <attr name="android:x" format="..."/> loses its format (aapt1 would redefine it)
#  - <dimen name="x">30%</dimen>     -> <item type="dimen" format="fraction" ...>
#  - <macro name="m">V</macro>        -> removed; every @macro/m replaced by V
#  - every @+id/x or @id/x found is declared in IDS_XML (aapt1 rejects forward @id refs)
use strict; use warnings; use File::Find;
my $ids_out = shift @ARGV;
my (@files, %macro, %text, %ids);
find(sub { push @files, $File::Find::name if /\.xml$/ }, @ARGV);
for my $f (@files) {
  local $/; open my $fh, '<', $f or die "$f: $!"; $text{$f} = <$fh>; close $fh;
  $ids{$1} = 1 while $text{$f} =~ m{\@\+?id/([A-Za-z0-9_.]+)}g;
  next unless $f =~ m{/values[^/]*/[^/]+$};
  $macro{$1} = $2 while $text{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs;
}
for my $f (@files) {
  my $s = $text{$f}; my $orig = $s;
  if ($f =~ m{/values[^/]*/[^/]+$}) {
    $s =~ s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{<dimen\s+name="([^"]*)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
    $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{
      my $b = $1; my %seen;
      $b =~ s{(\s*<attr\b([^>]*?)/>)}{
        my ($e, $a) = ($1, $2); my ($n) = $a =~ /name="([^"]+)"/;
        $e =~ s/\s+format="[^"]*"// if $n =~ /^android:/;
        $seen{$n}++ ? '' : $e }ge; $b }gse;
  }
  for (1..5) { last unless $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
  next if $s eq $orig;
  open my $fh, '>', $f or die "$f: $!"; print $fh $s; close $fh;
}
open my $out, '>', $ids_out or die "$ids_out: $!";
print $out "<resources>\n", (map { qq(  <item type="id" name="$_"/>\n) } sort keys %ids), "</resources>\n";
close $out;
